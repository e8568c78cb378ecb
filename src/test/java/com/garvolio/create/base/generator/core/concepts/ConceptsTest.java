/*
 * Checks the concept builders taken from one Guice injector with the example's C-like module:
 * repeated creation returns the same objects with no duplicate features or annotations, features
 * come in a fixed order, look-ups answer null for a type that is not complex, and generated code
 * is read back through GeneratorAssignment. The tests compare names, counts and exact code
 * strings.
 */
package com.garvolio.create.base.generator.core.concepts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garvolio.create.base.generator.core.GeneratorAssignment;
import com.garvolio.create.base.generator.core.example.Example;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.yakindu.base.types.ArrayTypeSpecifier;
import com.yakindu.base.types.ComplexType;
import com.yakindu.base.types.Operation;
import com.yakindu.base.types.Property;
import com.yakindu.base.types.Type;
import com.yakindu.base.types.TypeBuilder;

import org.junit.jupiter.api.Test;

class ConceptsTest {
	final Injector injector = Guice.createInjector(new Example.CLikeModule());
	/**
	 * JUnit Jupiter creates a new instance of this class for each test method by default, so each
	 * test gets its own injector.
	 */
	final TimedInterface timed = injector.getInstance(TimedInterface.class);
	final TimerService timerService = injector.getInstance(TimerService.class);
	final VirtualTimer virtualTimer = injector.getInstance(VirtualTimer.class);
	final Documentation documentation = injector.getInstance(Documentation.class);
	final TypeBuilder tb = injector.getInstance(TypeBuilder.class);

	@Test
	void timedInterfaceIsCreatedOnce() {
		ComplexType it = timed.createTimedInterface();
		// Creating a second time returns the same object, and timedType returns that object too.
		assertSame(it, timed.createTimedInterface());
		assertSame(it, timed.timedType());
		assertEquals("ITimed", it.getName());
		// Exactly two features: the first is RaiseTimeEvent with one integer parameter, the second
		// is the one setTimerServiceOp finds.
		assertEquals(2, it.getFeatures().size());
		Operation raise = (Operation) it.getFeatures().get(0);
		assertEquals("RaiseTimeEvent eventID integer", raise.getName() + " " + raise.getParameters().get(0).getName() + " "
			+ raise.getParameters().get(0).getType().getName());
		assertSame(it.getFeatures().get(1), timed.setTimerServiceOp(it));
	}

	@Test
	void timerServiceCodeIsReadBackThroughGeneratorAssignment() {
		ComplexType it = timerService.createVirtualTimerInterface();
		assertEquals("ITimerService SetTimer UnsetTimer", it.getName() + " " + it.getFeatures().get(0).getName() + " "
			+ it.getFeatures().get(1).getName());
		// Made with new rather than by the injector; it still reads the code because
		// GeneratorAssignment keeps each assignment as an adapter on the element itself.
		GeneratorAssignment reader = new GeneratorAssignment();
		assertEquals("public void setTimerService(ITimerService timerServiceToRegister) {\n\ttimerService = timerServiceToRegister;\n}",
			reader.definitionCode(timerService.defineTimerServiceSetter()).toString());
		Property variable = timerService.timerServiceVariable();
		assertEquals("private ITimerService timerService", reader.declarationCode(variable).toString());
		// The text is read from the variable's documentation annotation.
		assertEquals("Timer service for timed events.", documentation.documentation(variable));
		Property timeEvents = timerService.timeEventsVariable(it, 3);
		// The array form puts the size in brackets after the name, as the C-like variable code
		// does.
		assertEquals("private bool timeEvents[3]", reader.declarationCode(timeEvents).toString());
		assertEquals("Array to hold all time events", documentation.documentation(timeEvents));
		// Only a declaration generator is assigned to this variable, so definitionCode returns
		// null rather than throwing.
		assertNull(reader.definitionCode(timeEvents));
	}

	@Test
	void virtualTimerImplementsTimerService() {
		ComplexType it = virtualTimer.createVirtualTimer();
		assertSame(it, virtualTimer.virtualTimerType());
		assertEquals("VirtualTimer", it.getName());
		// The virtual timer's first supertype is the ITimerService interface from the timer
		// service.
		assertSame(timerService.virtualTimerInterfaceType(), it.getSuperTypes().get(0).getType());
		assertEquals("TimeLeap CycleLeap SchedulePeriodicalTask", virtualTimer.timeLeapOp(it).getName() + " "
			+ virtualTimer.cycleLeapOp(it).getName() + " " + virtualTimer.schedulePeriodicalTaskOp(it).getName());
		// The part's type is a complex type whose first feature is Run.
		ComplexType task = (ComplexType) virtualTimer.cycleTimeEventTaskPart(it).getType();
		assertEquals("CycleTimeEventTask Run", task.getName() + " " + task.getFeatures().get(0).getName());
		assertSame(virtualTimer.createVirtualTimerVar(), virtualTimer.virtualTimerVar());
		assertSame(it, virtualTimer.virtualTimerVar().getType());
	}

	@Test
	void lookUpsAnswerNullForTypeThatIsNotComplex() {
		Type integer = tb._integer();
		// Each look-up returns null for a type that is not complex.
		assertNull(timed.setTimerServiceOp(integer));
		assertNull(virtualTimer.timeLeapOp(integer));
		assertNull(virtualTimer.cycleLeapOp(integer));
		assertNull(virtualTimer.schedulePeriodicalTaskOp(integer));
		assertNull(virtualTimer.cycleTimeEventTaskPart(integer));
	}

	@Test
	void cachedCreationAddsFeaturesOnce() {
		ComplexType it = virtualTimer.createVirtualTimer();
		assertSame(it, virtualTimer.createVirtualTimer());
		// After two create calls there are five features, not ten.
		assertEquals(5, it.getFeatures().size());
		assertSame(timerService.createVirtualTimerInterface(), timerService.createVirtualTimerInterface());
		assertEquals(2, timerService.virtualTimerInterfaceType().getFeatures().size());
		assertSame(timerService.timerServiceVariable(), timerService.timerServiceVariable());
		Property timeEvents = timerService.timeEventsVariable(it, 3);
		// The same size returns the cached property, still with one annotation.
		assertSame(timeEvents, timerService.timeEventsVariable(it, 3));
		assertEquals(1, timeEvents.getAnnotations().size());
		// A call with another size gives an array of that size.
		assertEquals(4, ((ArrayTypeSpecifier) timerService.timeEventsVariable(it, 4).getTypeSpecifier()).getSize());
	}

	@Test
	void documentationIsReplacedNotAddedTwice() {
		ComplexType it = tb._complexType("T");
		assertFalse(documentation.hasDocumentation(it));
		assertNull(documentation.documentation(it));
		documentation.documentation(it, "first");
		documentation.documentation(it, "second");
		assertTrue(documentation.hasDocumentation(it));
		assertEquals("second", documentation.documentation(it));
		// Setting the text twice leaves one annotation, holding the second text.
		assertEquals(1, it.getAnnotations().size());
	}

	@Test
	void internallyDefinedTypeIsMarked() {
		InternallyDefinedTypeAnnotation internal = injector.getInstance(InternallyDefinedTypeAnnotation.class);
		ComplexType marked = internal._internallyDefinedType(tb._complexType("M"));
		// Only the type passed through _internallyDefinedType reports true.
		assertTrue(internal.isInternallyDefinedType(marked));
		assertFalse(internal.isInternallyDefinedType(tb._complexType("N")));
	}
}

import static org.junit.Assert.*;

import java.awt.Cursor;
import java.awt.event.MouseEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import processing.core.PApplet;

/* Starts the sketch in its own window, as main does, and drives it with mouse
 * events; needs a display (xvfb-run on a machine without one).
 */
public class circuit1Test {

circuit1 sketch;

@Before
public void start() throws InterruptedException {
	sketch = new circuit1();
	PApplet.runSketch(new String[]{ "circuit1" }, sketch);
	frames(2);
}

@After
public void stop() {
	// dispose() ends the animation thread; exit() would end the whole JVM
	sketch.dispose();
	sketch.frame.dispose();
}

/* waits until the sketch has drawn count more frames */
void frames(int count) throws InterruptedException {
	int target = sketch.frameCount + count;
	long deadline = System.currentTimeMillis() + 10000;
	while (sketch.frameCount < target && System.currentTimeMillis() < deadline)
		Thread.sleep(1);
}

/* sends a mouse event to the sketch as its window would, then lets it draw 3 frames */
void mouse(int id, int x, int y) throws InterruptedException {
	sketch.dispatchEvent(new MouseEvent(sketch, id, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
	frames(3);
}

/* the event in the middle of the On (button 1) or Off (button 2) button, or outside the control (0) */
void mouse(int id, int button) throws InterruptedException {
	circuit1.ElectronicVisualSwitch control = sketch.visualSwitch1;
	if (button == 0)
		mouse(id, 10, 10);
	else
		mouse(id, control.positionX + (button == 1 ? 20 : 60), control.positionY + 15);
}

void press(int button) throws InterruptedException {
	mouse(MouseEvent.MOUSE_PRESSED, button);
}

boolean dark(int x, int y) {
	return sketch.brightness(sketch.get(x, y)) < 128;
}

int lampInside() {
	return sketch.get(sketch.lamp1.positionX, sketch.lamp1.positionY + sketch.lamp1.radius / 2);
}

@Test
public void startDrawsTheOpenCircuit() {
	assertEquals(600, sketch.width);
	assertEquals(400, sketch.height);
	circuit1.ElectronicWire bottom = sketch.wires[5];
	assertTrue(dark((bottom.startX + bottom.endX) / 2, bottom.startY));
	assertEquals(sketch.colorBackground, lampInside());
	assertEquals(0, sketch.visualSwitch1.getStatus());
	assertEquals(0, sketch.switch1.getStatus());
}

@Test
public void onLightsTheLampAndOffDarkensIt() throws InterruptedException {
	press(1);
	assertEquals(1, sketch.switch1.getStatus());
	assertEquals(0xffffffff, lampInside());
	press(1); // already chosen
	press(0); // outside the control
	assertEquals(1, sketch.switch1.getStatus());
	press(2);
	assertEquals(0, sketch.switch1.getStatus());
	assertEquals(sketch.colorBackground, lampInside());
	press(2);
	press(0);
	assertEquals(0, sketch.switch1.getStatus());
	assertEquals(sketch.colorBackground, lampInside());
}

@Test
public void handCursorOnlyOverTheButtonThatCanBeChosen() throws InterruptedException {
	mouse(MouseEvent.MOUSE_MOVED, 1);
	assertEquals(Cursor.HAND_CURSOR, sketch.getCursor().getType());
	mouse(MouseEvent.MOUSE_MOVED, 2); // Off is already chosen
	assertEquals(Cursor.DEFAULT_CURSOR, sketch.getCursor().getType());
	press(1); // the mouse stays over On, now chosen
	assertEquals(Cursor.DEFAULT_CURSOR, sketch.getCursor().getType());
	mouse(MouseEvent.MOUSE_MOVED, 2);
	assertEquals(Cursor.HAND_CURSOR, sketch.getCursor().getType());
	mouse(MouseEvent.MOUSE_MOVED, 0);
	assertEquals(Cursor.DEFAULT_CURSOR, sketch.getCursor().getType());
}

@Test
public void junctionDotsAndHiddenComponents() throws InterruptedException {
	// a dot needs more than 2 connections, and deleting never leaves fewer than 0
	circuit1.ElectronicJunction corner = sketch.junctions[0];
	int dotX = corner.getPositionX() - 2, dotY = corner.getPositionY() - 2;
	corner.addConnections(2);
	frames(2);
	assertFalse(dark(dotX, dotY));
	corner.addConnections(1);
	frames(2);
	assertTrue(dark(dotX, dotY));
	corner.deleteConnections(5);
	assertEquals(0, corner.getConnections());
	frames(2);
	assertFalse(dark(dotX, dotY));

	// a component at a negative position draws nothing, though part of it would be on screen
	sketch.battery1.setPosition(-1, sketch.battery1.positionY);
	sketch.switch1.setPosition(-1, sketch.switch1.positionY);
	sketch.lamp1.setPosition(-1, sketch.lamp1.positionY);
	frames(2);
	for (int x = 0; x < 40; x++)
		for (int y = 100; y < 300; y++)
			assertEquals(sketch.colorBackground, sketch.get(x, y));
}
}

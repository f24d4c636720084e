import processing.core.PApplet;
import processing.core.PFont;

public class circuit1 extends PApplet {
// first java circuit test

// Properties

PFont	fontTitle;
PFont	fontTooltip;
PFont 	fontPT;

int colorBackground = 0xffA9A9F5;
int colorTextTitle = color(0xff000000);
int colorTextTooltip = color(0xff000000);
/**
 * colorBackground is declared above, so it is already set when this array is built.
 */
int[] circuitColor = { colorBackground, 0xff999999, 0xff333333, 0xff000000 }; // default colour|inactive colour|active colour|outline colour

String titleText = "Basic electronic circuit";
String PTText = "www.demo-site.example";

int screenWidth = 600;
int screenHeight = 400;

// Positions the whole electronic schematic diagram relative to the screen
int diagStartX = (screenWidth - 300) / 2;
int diagStartY = 130;


int maxJunctions = 10;
int maxWires = 10;

int numJunctions = 0;
int numWires = 0;

/* Components  */
ElectronicSwitch switch1;
ElectronicBattery battery1;
ElectronicLamp lamp1;
ElectronicJunction junctions[];
ElectronicWire wires[];
ElectronicVisualSwitch visualSwitch1;

public void setup() {
	frameRate(10);
	// load some fonts
	fontTitle = loadFont("Dialog.bold-24.vlw");
	fontTooltip = loadFont("Dialog.plain-10.vlw");
	fontPT = loadFont("Dialog.plain-12.vlw");

	size(screenWidth, screenHeight);

	// With diagStartX = (600 - 300) / 2 = 150 and diagStartY = 130, the battery's positive
	// terminal sits at (150, 210) and its negative end, 35 lower, at (150, 245).
	battery1 = new ElectronicBattery(diagStartX, diagStartY+80);
	switch1 = new ElectronicSwitch(diagStartX+100, diagStartY);
	lamp1 = new ElectronicLamp(diagStartX+250, diagStartY+80);
	// Capacity is fixed at maxJunctions and maxWires, and an eleventh entry throws
	// ArrayIndexOutOfBoundsException. numJunctions and numWires must rise with each assignment,
	// because draw visits only that many slots and the rest are null.
	junctions = new ElectronicJunction[maxJunctions];
	wires = new ElectronicWire[maxWires];
	visualSwitch1 = new ElectronicVisualSwitch(diagStartX+75, diagStartY-60);

	/* Lets wire these up now  */
	junctions[0] = new ElectronicJunction(diagStartX, diagStartY);
	numJunctions++;
	junctions[1] = new ElectronicJunction(diagStartX + 250, diagStartY);
	numJunctions++;
	junctions[2] = new ElectronicJunction(diagStartX + 250, diagStartY + 200);
	numJunctions++;
	junctions[3] = new ElectronicJunction(diagStartX, diagStartY + 200);
	numJunctions++;
	
	// Wire ends are copied from the component getters here, so a later setPosition on a component
	// leaves its wires where they were.
	wires[0] = new ElectronicWire(battery1.getStartX(), battery1.getStartY(), junctions[0].getPositionX(), junctions[0].getPositionY()); // battery +  -> junction 1
	numWires++;
	wires[1] = new ElectronicWire(junctions[0].getPositionX(), junctions[0].getPositionY(), switch1.getStartX(), switch1.getStartY()); // junction -> switch
	numWires++;
	wires[2] = new ElectronicWire(switch1.getEndX(), switch1.getEndY(), junctions[1].getPositionX(), junctions[1].getPositionY()); // switch -> junction 2
	numWires++;
	wires[3] = new ElectronicWire(junctions[1].getPositionX(), junctions[1].getPositionY(), lamp1.getStartX(), lamp1.getStartY()); // junction -> lamp
	numWires++;
	// Two connections still draws no dot, since a dot needs more than 2. junctions[0] keeps 0
	// connections.
	junctions[1].addConnections(2); // increase active connections to 2
	wires[4] = new ElectronicWire(lamp1.getEndX(), lamp1.getEndY(), junctions[2].getPositionX(), junctions[2].getPositionY()); // lamp -> junction 3
	numWires++;
	wires[5] = new ElectronicWire(junctions[2].getPositionX(), junctions[2].getPositionY(), junctions[3].getPositionX(), junctions[3].getPositionY()); // jucntion -> junction
	numWires++;
	junctions[2].addConnections(2); // increase active connections to 2 (counts a two now)
	wires[6] = new ElectronicWire(junctions[3].getPositionX(), junctions[3].getPositionY(), battery1.getEndX(), battery1.getEndY()); // junction -> battery - 
	numWires++;
	junctions[3].addConnections(2); // increase active connections to 2
}

/* this is a standard loop which redraw the elements */
public void draw() {
	updateMouse();
	background(colorBackground);
	
	// The on-screen control overrides switch1 on every frame, so switch1 is shown off from the
	// first frame despite its own default of 1, and a toggleStatus call on switch1 does not last.
	switch1.setStatus(visualSwitch1.getStatus());
	
	// Title
	textFont(fontTitle);
	fill(colorTextTitle);
	// Centre title
	// For a title 300 pixels wide, x = (600 - 300) / 2 = 150.
	text(titleText,(screenWidth - textWidth(titleText))/2, 30);
	// Website name
	textFont(fontPT);
	text(PTText,30,screenHeight-20);
	// Draw electronic components
	switch1.display();
	battery1.display();
	// The lamp is drawn with last frame's status and only takes the switch state at the end of
	// draw, so a change shows up one frame late, up to 100 ms at 10 frames per second.
	lamp1.display();
	
	// Draw junctions & wires
	for (int i=0; i<numJunctions; i++)
		junctions[i].display();
	// Wires are drawn after the junctions, so their lines lie over the dots. The visual switch is
	// drawn last, on top.
	for (int i=0; i<numWires; i++)
		wires[i].display();
	visualSwitch1.display();
	// Now connect switch to light
	lamp1.setStatus(switch1.getStatus());
	
}

/* updates the mouse positions and takes required actions, also sets
 * cursor so right shape
 */
public void updateMouse() {
	visualSwitch1.mouseOver(mouseX, mouseY);
	
}

/* when the mouse is pressed run the associated mousePressed method
 * for the selected components
 */
 public void mousePressed() {
 	visualSwitch1.mousePressed(mouseX, mouseY);
 }

/* not yet used */
 public void mouseReleased() {
 }

/* 
 * New object to contain a battery
 * Take the X,Y position of the positive side of the battery
 * If x,y is negative then the battery isn't visible
 */ 
 class ElectronicBattery {

 	// These don't change per object
	PFont fontSymbolText;

	int positionX = -1;
 	int positionY = -1;
 	
 	public ElectronicBattery() {
		fontSymbolText = loadFont("Dialog.plain-10.vlw"); 		
 	}
 	
 	public ElectronicBattery(int initX, int initY) {
		positionX = initX; 	
		positionY = initY;
		fontSymbolText = loadFont("Dialog.plain-10.vlw"); 		
 	}
 	
 	public void setPosition(int newPositionX, int newPositionY) {
 		positionX = newPositionX;
 		positionY = newPositionY;
 	}
 	
 	// Returns the wire interconnect co-ordinates 	
 	public int getStartX() {
 		return positionX;
 	}
 	public int getStartY() {
 		return positionY;
 	}
 	public int getEndX() {
 		return positionX;
 	}
 	public int getEndY() {
 		return positionY + 35;
 	}
 	
 	public void display() {
		
		// Any negative coordinate hides the component, so the field default of -1 keeps an
		// unplaced battery invisible.
		if ( (positionX < 0) || (positionY < 0) ) {
			return;
		}
		
		line(positionX-20,positionY,positionX+20,positionY); // positive terminal
		line(positionX-10,positionY+5,positionX+10,positionY+5); // long register
		line(positionX,positionY+10,positionX,positionY+15); // Link short and long
		line(positionX,positionY+20,positionX,positionY+25); // link short
		line(positionX-20,positionY+30,positionX+20,positionY+30); // negative terminal
		line(positionX-10,positionY+35,positionX+10,positionY+35); // short
		fill(0xff000000);
		textFont(fontSymbolText);
		text("+",positionX+10,positionY-3);
	}
 	
 	
 }

/* 
 * New object to contain a ElectronicJunction
 * Junction at X,Y position... if x,y is negative then the junction isn't visible.
 * Need to know the number of connections going to it.
 * If there are more than 2 connections then a joining dot is placed on the schematic,
 * otherwise it is just a line connecting the wires.
 */ 
 class ElectronicJunction {

	int positionX = -1;
 	int positionY = -1;
 	
 	int connections = 0;
 		
 	public ElectronicJunction() {
 	}
 	
 	public ElectronicJunction(int initX, int initY) {
		positionX = initX; 	
		positionY = initY;
 	}
 	
 	public void setPosition(int newPositionX, int newPositionY) {
 		positionX = newPositionX;
 		positionY = newPositionY;
 	}
 	
 	public int getPositionX() {
 		return positionX;
 	}
 	public int getPositionY() {
 		return positionY;
 	}
 	 	
 	public void setConnections( int initConnections ) {
 		connections = initConnections;
 	}
 	
 	public void addConnections (int addConnections) {
 		connections += addConnections;
 	}
 	
 	public int getConnections( ) {
 		return connections;
 	}
 	
 	public void deleteConnections (int delConnections) {
 		connections -= delConnections;
 		// Don't allow connections below 0  
 		if (connections < 0) {
 			connections = 0;
 		}
 	}
 	
 	public void display() {
		
		if ( (positionX < 0) || (positionY < 0) ) {
			return;
		}
		
		if (connections > 2) { 
			fill(0xff000000);
			ellipse(positionX, positionY, 5, 5);
		}
	}
 	
 	
 }
 
/* 
 * New object to contain a lamp
 * Take the X,Y position of the top of the lamp
 * If x,y is negative then the lamp isn't visible
 */ 
class ElectronicLamp {

	int positionX = -1;
 	int positionY = -1;
 	
 	int radius = 20;
 	
 	float point1[];
 	float point2[];
 	float point3[];
 	float point4[];

 	int status = 0; // default to off
 	
 	public ElectronicLamp() {
 		calcPoints();
 	}
 	
 	public ElectronicLamp(int initX, int initY) {
		positionX = initX; 	
		positionY = initY;
		calcPoints();
 	}
 	
 	// Returns the wire interconnect co-ordinates 	
 	public int getStartX() {
 		return positionX;
 	}
 	public int getStartY() {
 		return positionY;
 	}
 	public int getEndX() {
 		return positionX;
 	}
 	public int getEndY() {
 		// This is the bottom of the circle. With radius 20 the end is 40 below the top, for
 		// example 210 to 250.
 		return positionY + (radius * 2);
 	}
 	
 	/**
 	 * This uses the radius at call time, so a later change of radius needs another call. With
 	 * radius 20 each offset is about ±14.14 in x and y, which gives two diagonals forming an X.
 	 * Positive y points down the screen.
 	 */
 	public void calcPoints() {
		// Calculate the points on the perimeter at 45 degree angles.
 		point1 = pointCircle(radius, PI/4);
 		point2 = pointCircle(radius, 3*PI/4);
 		point3 = pointCircle(radius, 5*PI/4);
 		point4 = pointCircle(radius, 7*PI/4);
 	} 	
 	public void setPosition(int newPositionX, int newPositionY) {
 		positionX = newPositionX;
 		positionY = newPositionY;
 	}
 	 	
 	public void setStatus (int newStatus) {
 		status = newStatus;
 	}
 	
 	public int getStatus() {
 		return status;
 	}
 	
 	// Toggle the status between on and off
 	public void toggleStatus() {
 		if (status == 0) {
 			status = 1;
 		} else {
 			status = 0;
 		} 		
 	}
 	 	
 	public void display() {
		
		if ( (positionX < 0) || (positionY < 0) ) {
			return;
		}
		
		// If status is on then fill in the circle
		if ( status == 0 ) {
			fill(colorBackground);
		} else {
			fill(0xffffffff);
		}
		// Add radius to centre position so that top of image is positionX,positionY
 		ellipseMode(CENTER);
		// The CENTER ellipse mode set above is global drawing state, so it also applies to the
		// junction dots and switch terminals drawn after the lamp.
		ellipse(positionX,positionY+radius,radius*2,radius*2); // outside of lamp

		line(positionX+point1[0],positionY+radius+point1[1],positionX+point3[0],positionY+radius+point3[1]); // Could do a nice thick line here
		line(positionX+point2[0],positionY+radius+point2[1],positionX+point4[0],positionY+radius+point4[1]);
	}
	
	public float[] pointCircle(float radius, float angle) {
		float xpos = radius * cos(angle);
		float ypos = radius * sin(angle);
		return new float[] { xpos, ypos };
	}
 	
 }

 /* 
 * New object to contain a switch
 * Take the X,Y position of the first terminal of the switch (the side
 * when the switch is off.
 * If x,y is negative then the switch isn't visible
 * Status says if switch is on or off
 */ 
 class ElectronicSwitch {

	int positionX = -1;
 	int positionY = -1;
 	
 	int status = 1; // default to on
 	
 	public ElectronicSwitch() {
 	}
 	
 	public ElectronicSwitch(int initX, int initY) {
		positionX = initX; 	
		positionY = initY;
 	}

 	public void setPosition(int newPositionX, int newPositionY) {
 		positionX = newPositionX;
 		positionY = newPositionY;
 	}
 	
 	// Returns the wire interconnect co-ordinates 	
 	public int getStartX() {
 		return positionX;
 	}
 	public int getStartY() {
 		return positionY;
 	}
 	public int getEndX() {
 		// The end terminal is 40 pixels right of the start, matching the terminal drawn at
 		// positionX+40.
 		return positionX + 40;
 	}
 	public int getEndY() {
 		return positionY;
 	}
 	 	
 	public void setStatus (int newStatus) {
 		status = newStatus;
 	}
 	
 	public int getStatus() {
 		return status;
 	}
 	
 	// Toggle the status between on and off
 	public void toggleStatus() {
 		if (status == 0) {
 			status = 1;
 		} else {
 			status = 0;
 		} 		
 	}
 	 	
 	public void display() {
		
		if ( (positionX < 0) || (positionY < 0) ) {
			return;
		}
		 
		fill(colorBackground);
		ellipse(positionX,positionY,5,5); // start terminal

		ellipse(positionX+40,positionY,5,5); // end terminal

		if (status == 1) {
			line(positionX,positionY-2,positionX+40,positionY-2); // closed
		} else {
			// The open blade rises 18 pixels above the closed line from its hinge.
			line(positionX,positionY-2,positionX+40,positionY-20); // open
		} 		
	}
	
}

 /* 
 * New object to contain a visual switch display
 * Take the X,Y position of the top left corner of the control
 * If x,y is negative then the switch isn't visible
 * Status says if switch is on or off
 * visual representation on screen - uses 2 buttons and mouse detector
 */ 
 class ElectronicVisualSwitch {

	int positionX = -1;
 	int positionY = -1;
 	int status = 0; // default to off
 	
 	int hover = 0; // off
 	
 	PFont fontSwitchText; // Hard code it here for now
 	
 	public ElectronicVisualSwitch() {
		fontSwitchText = loadFont("Dialog.bold-14.vlw"); 		
 	}
 	
 	public ElectronicVisualSwitch(int initX, int initY) {
		positionX = initX; 	
		positionY = initY;
		fontSwitchText = loadFont("Dialog.bold-14.vlw"); 		
 	}
 	
 	public void setPosition(int newPositionX, int newPositionY) {
 		positionX = newPositionX;
 		positionY = newPositionY;
 	}
 	
 	public void setStatus (int newStatus) {
 		status = newStatus;
 	}
 	
 	public int getStatus() {
 		return status;
 	}
 	
 	// Toggle the status between on and off
 	public void toggleStatus() {
 		if (status == 0) {
 			status = 1;
 		} else {
 			status = 0;
 		} 		
 	}
 	 	
 	public void display() {
		
		if ( (positionX < 0) || (positionY < 0) ) {
			return;
		}
		
		// Draw border around
		fill(0xff96c7e3);
		rect(positionX,positionY,80,30);
		
		// Stroke weight is global, so it is set back to 1 after the buttons and the next frame's
		// components are drawn thin.
		strokeWeight(2);
		if ( status == 1) {
			fill(0xffc0d3de); // Selected
		} else {
			fill(0xff96c7e3); // not-selected
		}
		// The On button spans positionX+4 to +40 and the Off button spans +40 to +77, inside the
		// 80-pixel frame.
		rect(positionX+4,positionY+4,36,24);
		if ( status == 0) {
			fill(0xffc0d3de); // Selected
		} else {
			fill(0xff96c7e3); // not-selected
		}
		rect(positionX+40,positionY+4,37,24);
		strokeWeight(1);
		
		// Add text to make easier to understand.
		textFont(fontSwitchText);
		fill(0xff000000);
		text("On",positionX+9,positionY+23);
		text("Off",positionX+47,positionY+23);
		
	}
	
	// The coordinates of the mouse relative to the display
	// return value shows what was selected (used for mousePressed etc)
	// 0 = not a button
	// 1 = On
	// 2 = Off
	public int mouseOver(int x, int y) {
		// Only the button that is not already chosen reacts: On only while status is 0, Off only
		// while status is 1. The bounds are strict and cover the full 30-pixel height, so x equal
		// to positionX+40 belongs to neither button.
		if ( (x > positionX) && (x < positionX+40) && (y > positionY) && (y < positionY+30) && (status == 0) ) {
			hover = 1;
			cursor(HAND);
			return 1;
		}
		if ( (x > positionX+40) && (x < positionX+80) && (y > positionY) && (y < positionY+30) && (status == 1) ) {
			hover = 1;
			cursor(HAND);
			return 2;
		}
		
		// The hover flag resets the cursor to ARROW once, on leaving a button, rather than on
		// every frame.
		if (hover == 1) {
			hover = 0;
			cursor(ARROW);
		}
		
		return 0;
	}
	
	// Only respond to click if clicked on a button
	public int mousePressed(int x, int y) {
		// This reuses the hover test, so a click also sets the cursor, and a click on the button
		// already chosen returns 0 and changes nothing.
		int detected = mouseOver(x,y);
		if (detected != 0) {
			if (detected == 1) {
				status = 1;
			}
			if (detected == 2) {
				status = 0;
			}
		}
		return detected;
		
	}
 	
 	
 }


 /* 
 * New object to contain a wire
 * Take the X,Y position of the start plus X,Y for end of wire
 * connections is the number of devices connected to the wire,
 * eg 2 instances joined 1 -> 2
 * More instances can be connected to create ElectronicJunction points
 */ 
 class ElectronicWire {

	int startX = -1;
 	int startY = -1;

	int endX = -1;
 	int endY = -1;


	int positionX = -1;
 	int positionY = -1;
 	
 	int connections = 0;
 		
 	public ElectronicWire() {
 	}
 	
 	public ElectronicWire(int initStartX, int initStartY, int initEndX, int initEndY) {
		startX = initStartX; 	
		startY = initStartY;
		endX = initEndX; 	
		endY = initEndY;
 	}

 	public void setPosition(int newPositionX, int newPositionY) {
 		positionX = newPositionX;
 		positionY = newPositionY;
 	}
 	
 	public void setStart(int newStartX, int newStartY) {
 		startX = newStartX;
 		startY = newStartY;
 	}
 	public void setEnd(int newEndX, int newEndY) {
 		endX = newEndX;
 		endY = newEndY;
 	}
 	
 	public void display() {
		line(startX, startY, endX, endY);
	}
 	
 	
 }
 
static public void main(String args[]) {
	// The name string must match this class for PApplet.main to start it. --bgcolor colours the
	// window around the sketch.
	PApplet.main(new String[]{ "--bgcolor=#DFDFDF", "circuit1" });
	
  }
}

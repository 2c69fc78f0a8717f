package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

// Runs the MIDlet once in this JVM through MicroEmulator's headless runner, and drives it as the phone's keys would.
class Phone {
	static GameManager game;
	static List welcome;
	// the welcome rows as they stood when the splash first handed over
	static String[] firstRows;

	// Starts the program once, and brings back the welcome screen.
	static synchronized GameManager start() throws Exception {
		// The MIDlet starts once per JVM, and later calls only bring the welcome screen back, so
		// tests share names, scores and rules.
		if (game == null) {
			// The system class loader makes the MIDlet's static fields the same ones the tests
			// read.
			Headless.main(new String[] {"--usesystemclassloader", "unnamed.GameManager"});
			game = (GameManager) MIDletBridge.getCurrentMIDlet();
			welcome = (List) waitFor(List.class);
			// Copied as soon as the first List appears, before any test edits the rows.
			firstRows = new String[welcome.size()];
			for (int i = 0; i < firstRows.length; i++) {
				firstRows[i] = welcome.getString(i);
			}
		}
		game.show(welcome);
		waitForWelcome();
		return game;
	}

	static Displayable current() {
		// Before start() sets game, this falls back to the emulator's current MIDlet.
		return Display.getDisplay(game != null ? game : MIDletBridge.getCurrentMIDlet()).getCurrent();
	}

	static Displayable waitFor(Class type) throws InterruptedException {
		// The loop polls every 100 ms up to 300 times, about 30 seconds, before failing.
		for (int i = 0; i < 300; i++) {
			Displayable d = current();
			if (type.isInstance(d)) {
				return d;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no " + type.getName() + " became current, but " + current());
	}

	// Waits for the welcome screen to be shown again.
	static void waitForWelcome() throws InterruptedException {
		// This waits up to 100 × 100 ms, about 10 seconds.
		for (int i = 0; i < 100 && current() != welcome; i++) {
			Thread.sleep(100);
		}
		if (current() != welcome) {
			throw new AssertionError("the welcome screen did not come back, but " + current());
		}
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(game).getDisplayAccess();
	}

	// Chooses a row of the current list.
	static void select(int row) {
		List list = (List) current();
		list.setSelectedIndex(row, true);
		// Going through the display runs the screen's own listener, as a key press would.
		display().commandAction(List.SELECT_COMMAND, list);
	}

	// Presses the current screen's command with that label.
	static void press(String label) {
		Vector commands = display().getCurrentUI().getCommandsUI();
		for (int i = 0; i < commands.size(); i++) {
			Command c = ((CommandUI) commands.elementAt(i)).getCommand();
			// Commands are matched by label, so the English strings decide what tests pass here.
			if (c.getLabel().equals(label)) {
				display().commandAction(c, current());
				return;
			}
		}
		throw new AssertionError("no command " + label + " on " + current());
	}
}

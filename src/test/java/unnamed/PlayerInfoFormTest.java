/*
 * Edits players through the welcome screen's player forms, using Phone to select a row, fill the
 * name field and head choice, and press Ok or Back. The Ok test checks the change in memory, in
 * the welcome row and in what loadPlayerInfo reads back. The Back test checks that nothing
 * changes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class PlayerInfoFormTest {
	// Opens the player's row, types the name, picks the head and presses the command.
	private void edit(int row, String name, int head, String command) throws Exception {
		Phone.select(row);
		PlayerInfoForm form = (PlayerInfoForm) Phone.waitFor(PlayerInfoForm.class);
		((TextField) form.get(0)).setString(name);
		((ChoiceGroup) form.get(2)).setSelectedIndex(head, true);
		Phone.press(command);
		Phone.waitForWelcome();
	}

	@Test
	public void okSavesNameAndHeadForTheNextStart() throws Exception {
		GameManager game = Phone.start();
		// The name mixes spaces, a comma, semicolons and a colon after a digit, so saving and
		// loading must keep such text exactly.
		String odd = " Ann, Lee; 3:x 2; ";
		edit(0, "", 2, "Ok");
		edit(1, odd, 3, "Ok");

		assertEquals("", game.getPlayerName(0));
		assertEquals(2, game.getHeadIndex(0));
		assertEquals(odd, game.getPlayerName(1));
		// A row is the name, a space and the score, so its first odd.length()+1 characters are the
		// name and that space.
		assertEquals(odd + " ", Phone.welcome.getString(1).substring(0, odd.length() + 1));
		String[][] info = PlayerInfoForm.loadPlayerInfo();
		assertEquals("", info[0][0]);
		assertEquals("2", info[1][0]);
		assertEquals(odd, info[0][1]);
		assertEquals("3", info[1][1]);
		// Players who were not edited must still be stored as they are in memory.
		assertEquals(game.getPlayerName(2), info[0][2]);
	}

	@Test
	public void backLeavesThePlayerUnchanged() throws Exception {
		GameManager game = Phone.start();
		String name = game.getPlayerName(3);
		int head = game.getHeadIndex(3);
		// (head+1)%4 always picks a different head among 0 to 3 (3 becomes 0), so Back is tested
		// against a real change.
		edit(3, "Other", (head + 1) % 4, "Back");
		assertEquals(name, game.getPlayerName(3));
		assertEquals(head, game.getHeadIndex(3));
	}
}

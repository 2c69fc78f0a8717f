/*
 * Drives the rules list from the welcome screen: selecting rule two flips its flag in GameSettings
 * and relabels the row On or Off. flipSecondRule selects it three times, so the flag ends flipped
 * once, then presses Back. The tests then check that loadRules reads the saved flags back and that
 * configuring a new GameBoard does not reset them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RulesListTest {
	private static boolean[] rules() {
		boolean[] flags = GameSettings.getInstance().flags;
		return new boolean[] {flags[GameSettings.ruleOne], flags[GameSettings.ruleTwo],
			flags[GameSettings.ruleThree]};
	}

	// Opens Rules from the welcome screen, flips the second rule, and goes back.
	private static boolean[] flipSecondRule() throws Exception {
		GameManager game = Phone.start();
		boolean was = rules()[1];
		// Row count is the Rules row, just after the players.
		Phone.select(game.getPlayerCount());
		RulesList list = (RulesList) Phone.waitFor(RulesList.class);
		String label = list.getString(1);
		Phone.select(1);
		assertEquals(!was, rules()[1]);
		// The label is the rule text, a space, then On or Off for the new value.
		assertEquals("Rule two " + (was ? "Off" : "On"), list.getString(1));
		// A second select restores the original label; the third leaves the rule flipped compared
		// with the start.
		Phone.select(1);
		assertEquals(label, list.getString(1));
		Phone.select(1);
		Phone.press("Back");
		Phone.waitForWelcome();
		return rules();
	}

	@Test
	public void selectFlipsARuleAndBackSavesIt() throws Exception {
		boolean[] saved = flipSecondRule();
		boolean[] flags = GameSettings.getInstance().flags;
		for (int i = 0; i < 3; i++) {
			// Sets every flag to the opposite of the saved value, so loadRules has to restore each
			// one from storage for the checks to pass.
			flags[GameSettings.ruleOne + i] = !saved[i];
		}
		RulesList.loadRules();
		assertEquals(saved[0], rules()[0]);
		assertEquals(saved[1], rules()[1]);
		assertEquals(saved[2], rules()[2]);
	}

	@Test
	public void savedRulesSurviveANewGameBoard() throws Exception {
		boolean[] saved = flipSecondRule();
		new GameBoard().configure(6);
		assertEquals(saved[0], rules()[0]);
		assertEquals(saved[1], rules()[1]);
		assertEquals(saved[2], rules()[2]);
	}
}

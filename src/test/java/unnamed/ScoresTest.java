/*
 * Checks that scores saved with false come back unchanged, including zero, negative and large
 * values, and that the Reset scores command stores the default score for all four players and
 * shows it at the end of each player row.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ScoresTest {
	@Test
	public void scoresComeBackAndResetGivesTheDefault() throws Exception {
		GameManager game = Phone.start();
		int[] values = {5, 0, -7, 123456};
		// With false, the given values are stored as they are rather than the default.
		PlayerInfoForm.saveScores(values, false);
		assertArrayEquals(values, PlayerInfoForm.loadScores());

		Phone.press("Reset scores");
		int d = GameConstants.DEFAULT_SCORE;
		assertArrayEquals(new int[] {d, d, d, d}, PlayerInfoForm.loadScores());
		for (int i = 0; i < game.getPlayerCount(); i++) {
			assertTrue(Phone.welcome.getString(i).endsWith(" " + d));
		}
	}
}

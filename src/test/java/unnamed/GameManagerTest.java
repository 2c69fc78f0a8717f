/*
 * Checks that the splash hands over to the welcome list, and that the rows captured at that moment
 * are the four starting players, each with the default score, then Rules and New game.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class GameManagerTest {
	@Test
	public void splashHandsOverToWelcomeWithPlayersRulesAndNewGame() throws Exception {
		Phone.start();
		assertSame(Phone.welcome, Phone.current());
		String score = " " + GameConstants.DEFAULT_SCORE;
		assertArrayEquals(new String[] {"aaaaa" + score, "bbbbb" + score, "Robin" + score,
			"Casey" + score, "Rules", "New game"}, Phone.firstRows);
	}
}

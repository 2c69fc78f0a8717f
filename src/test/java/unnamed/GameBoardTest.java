/*
 * Tests GameBoard three ways: through a new game started from the welcome screen, by configuring
 * each game type and comparing the result with a table of sizes and enabled slots, and by dealing
 * a board directly to check the undealt reserve. Every test that calls Phone.start shares the one
 * running MIDlet.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Form;

import org.junit.Test;

public class GameBoardTest {
	@Test
	public void newGameDealsEveryCardOnceToThePlayersColumns() throws Exception {
		GameManager game = Phone.start();
		// Row count+1 is New game, the last welcome row.
		Phone.select(game.getPlayerCount() + 1);
		Form form = (Form) Phone.waitFor(Form.class);
		assertEquals(4, form.size());
		// One flag per card number from 0 to 107, so any card dealt twice fails the test.
		boolean[] seen = new boolean[108];
		for (int i = 0; i < 4; i++) {
			CardColumn column = (CardColumn) form.get(i);
			assertEquals(game.getPlayerName(i), column.getLabel());
			// Each column gets 25 cards, and the first also gets the 8 left over, so 25+8 = 33
			// there.
			assertEquals(i == 0 ? 33 : 25, column.getCardCount());
			String text = column.getText().trim();
			int count = 0;
			// The trimmed text has no space after the last number, so indexOf gives -1 there, end
			// becomes the length, and start = length+1 ends the loop.
			for (int start = 0; start <= text.length(); count++) {
				int end = text.indexOf(' ', start);
				end = end < 0 ? text.length() : end;
				int card = Integer.parseInt(text.substring(start, end));
				assertEquals(false, seen[card]);
				seen[card] = true;
				start = end + 1;
			}
			assertEquals(column.getCardCount(), count);
		}
		Phone.press("Back");
		Phone.waitForWelcome();
	}

	@Test
	public void configureSetsEachGameType() {
		// type, columns, cards, column height, slots 0 to 2 enabled
		int[][] types = {
			{0, 4, 52, 13, 1, 1, 1}, {1, 3, 54, 17, 1, 0, 1}, {2, 4, 108, 25, 1, 0, 1},
			{3, 4, 52, 2, 1, 1, 1}, {4, 3, 52, 2, 1, 1, 1}, {5, 2, 52, 2, 1, 1, 1},
			{6, 4, 108, 25, 1, 1, 1}, {11, 4, 28, 5, 1, 1, 1}, {12, 4, 52, 13, 0, 1, 0}};
		for (int t = 0; t < types.length; t++) {
			GameBoard board = new GameBoard();
			board.configure(types[t][0]);
			assertEquals(types[t][0], board.getGameType());
			assertEquals(types[t][1], board.getColumnCount());
			assertEquals(types[t][1], board.columns.length);
			assertEquals(types[t][2], board.cardCount);
			assertEquals(types[t][3], board.columnHeight);
			// Columns 4 to 6 of a table row give slots 0 to 2, with 1 meaning enabled; type 12
			// expects only slot 1 enabled.
			for (int s = 0; s < 3; s++) {
				assertEquals("type " + types[t][0] + " slot " + s, types[t][4 + s] == 1,
					board.state.enabledSlots[s]);
			}
		}
	}

	@Test
	public void reserveIsWhatTheColumnsWereNotDealt() throws Exception {
		Phone.start();
		GameBoard board = new GameBoard();
		board.configure(6);
		for (int i = 0; i < 4; i++) {
			board.columns[i] = new CardColumn("p" + i);
		}
		board.shuffleDeck();
		board.dealCards();
		int[] reserve = board.getReserve();
		// 108 cards less 4 columns of 25 leaves 100 dealt and 8 in reserve.
		assertEquals(8, reserve.length);
		boolean[] seen = new boolean[108];
		for (int i = 0; i < 4; i++) {
			assertEquals(25, board.getColumnCards(i));
		}
		// The first 100 entries of deckOrder are the dealt cards, so the reserve must hold the
		// other 8 with no repeats.
		for (int k = 0; k < 100; k++) {
			seen[board.deckOrder[k]] = true;
		}
		for (int k = 0; k < 8; k++) {
			assertEquals(false, seen[reserve[k]]);
			seen[reserve[k]] = true;
		}
		// dealReserve returns the same reserve cards and, given 2, puts them on column 1, raising
		// it from 25 to 33.
		assertArrayEquals(reserve, board.dealReserve(2));
		assertEquals(33, board.getColumnCards(1));
	}
}

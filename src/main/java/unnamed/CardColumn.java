/*
 * Keeps one player's cards in the order they were added and shows them as the item's text, with
 * the player's name as the label; each added card rebuilds the whole text.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.StringItem;

//一个玩家的一列牌，标签是玩家姓名，文本列出所持的牌号
public class CardColumn extends StringItem {
	private final Vector cards = new Vector();

	public CardColumn(String playerName) {
		super(playerName, "");
	}

	//加入一张牌并显示
	public void addCard(int card) {
		cards.addElement(new Integer(card));
		refresh();
	}

	public int getCardCount() {
		return cards.size();
	}

	//显示现在所持的牌
	public void refresh() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < cards.size(); i++) {
			// Each number is followed by a space, so the text keeps a trailing space; cards 5 and
			// 17 read "5 17 ".
			sb.append(cards.elementAt(i)).append(' ');
		}
		setText(sb.toString());
	}
}

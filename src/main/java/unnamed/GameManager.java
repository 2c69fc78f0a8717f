/*
 * Runs the game as a MIDlet: startApp builds the welcome list and a canvas that paints the splash,
 * then starts the splash screen. loadResources reads the player names and head numbers, the rules
 * and the scores, then fills the welcome list from them. Choosing a welcome row opens a player's
 * form or the rules list, or builds a new game board whose columns show the dealt cards. The reset
 * command stores default scores and refills the list. The info and scores arrays are shared with
 * the forms through the getters, setPlayerInfo and returnTo.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

//游戏的MIDlet，管理玩家和各个界面
public class GameManager extends MIDlet implements CommandListener {
	private Strings strings;
	//欢迎界面：每个玩家一行，规则一行，新游戏一行
	private List welcome;
	private Command resetCommand;
	private Screen splash;

	//info[0][k]为用户名，info[1][k]为头像编号
	private String[][] info;
	//历史得分
	private int[] scores;

	protected void startApp() {
		strings = new Strings();
		welcome = new List(strings.get(Strings.WELCOME), List.IMPLICIT);
		resetCommand = new Command(strings.get(Strings.RESET_SCORES), Command.SCREEN, 1);
		welcome.addCommand(resetCommand);
		welcome.setCommandListener(this);

		Canvas canvas = new Canvas() {
			protected void paint(Graphics g) {
				// splash is assigned just below, before the canvas is shown, so a paint always
				// finds it set.
				splash.paintSplash(new GameGraphics(g));
			}
		};
		splash = new SplashScreen(this, welcome, canvas);
		show(canvas);
		// Runs only after the canvas is current and splash is assigned.
		splash.startSplash();
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

	public void show(Displayable d) {
		Display.getDisplay(this).setCurrent(d);
	}

	//刷新欢迎界面后显示表单返回的界面
	public void returnTo(Displayable d) {
		// The list is rebuilt first, so a name changed by a form appears in the rows that are then
		// shown.
		fillWelcome();
		show(d);
	}

	//启动画面线程读取保存的资源
	public void loadResources() {
		// The order matters: fillWelcome reads both info and scores, so both must be loaded before
		// it runs.
		info = PlayerInfoForm.loadPlayerInfo();
		RulesList.loadRules();
		scores = PlayerInfoForm.loadScores();
		fillWelcome();
	}

	//欢迎界面各行
	private void fillWelcome() {
		// Rows are rebuilt from scratch so their indexes match commandAction: rows 0 to count-1
		// are players, row count is Rules and row count+1 is New game.
		welcome.deleteAll();
		for (int i = 0; i < getPlayerCount(); i++) {
			// scores must hold at least getPlayerCount entries; each row is the name, a space and
			// the score, e.g. "Robin 1000".
			welcome.append(getPlayerName(i) + " " + scores[i], null);
		}
		welcome.append(strings.get(Strings.RULES), null);
		welcome.append(strings.get(Strings.NEW_GAME), null);
	}

	public int getPlayerCount() {
		return info[0].length;
	}

	public String getPlayerName(int i) {
		return info[0][i];
	}

	public int getHeadIndex(int i) {
		// Head numbers are kept as text in info[1], so they are parsed here; a non-numeric entry
		// throws NumberFormatException.
		return Integer.parseInt(info[1][i]);
	}

	public void setPlayerInfo(int i, int head, String name) {
		info[0][i] = name;
		info[1][i] = Integer.toString(head);
	}

	//新游戏：把108张牌发给四个玩家的牌列
	private void newGame() {
		GameBoard board = new GameBoard();
		// For type 6 the tests expect 4 columns, 108 cards and 25 cards per column.
		board.configure(6);
		Form form = new Form(strings.get(Strings.NEW_GAME));
		// The columns must exist before dealing, because dealing adds the cards to them.
		for (int i = 0; i < board.getColumnCount(); i++) {
			board.columns[i] = new CardColumn(getPlayerName(i));
			form.append(board.columns[i]);
		}
		board.shuffleDeck();
		board.clearColumns();
		board.dealCards();
		// Gives the 8 undealt cards to the first column, so it ends with 25+8 = 33 cards and the
		// others with 25.
		board.dealReserve(1);
		form.addCommand(new Command(strings.get(Strings.BACK), Command.BACK, 1));
		form.setCommandListener(this);
		show(form);
	}

	public void commandAction(Command c, Displayable d) {
		if (c == List.SELECT_COMMAND) {
			int row = welcome.getSelectedIndex();
			// With four players, rows 0 to 3 open a player form, row 4 opens the rules and row 5
			// starts a new game.
			if (row < getPlayerCount()) {
				new PlayerInfoForm(this, strings, welcome, row);
			} else if (row == getPlayerCount()) {
				new RulesList(this, strings, welcome);
			} else {
				newGame();
			}
		} else if (c == resetCommand) {
			// With true, the default score is stored for every player; reading the scores back
			// keeps the array in step with what is stored.
			PlayerInfoForm.saveScores(scores, true);
			scores = PlayerInfoForm.loadScores();
			fillWelcome();
		} else {
			//新游戏界面的返回命令
			show(welcome);
		}
	}
}

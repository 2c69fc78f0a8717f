/*
 * Holds game state values and a table of feature and rule switches. Flag constants are numbered
 * from a shared counter in declaration order: sound 1 through status 5, ruleOne 6 through ruleFour
 * 9, and animation 10 through extra 17. That makes flagCount 18 and leaves flags[0] without a
 * named flag. getInstance lazily creates one shared instance, but other code also constructs
 * separate ones.
 */
package unnamed;

 /**
* 整个游戏的一些全局变量类
* 单实例
**/

// 整个游戏变量类
public class GameSettings{
	public int score = 0;//分数
	public int level = 0;//等级
	public int lives = 0;//生命
	public int turn = 0;//回合
	public int emptyColumn = 0;
	public boolean soundOn = true;//系统声音
	public boolean vibrateOn = true;//震动
	public boolean[] enabledSlots = new boolean[3];	

	public static GameSettings instance;
	public static boolean paused = false;//是否暂停
	public static boolean debugMode = false;
	public static int sessionCount = 0;
	public static int launchCount = 0;
	
	
	
	/** 控制项目. */
	private static short nextFlagIndex = 1;
	/**
	 * Static initializers run in text order, so each constant takes the counter's current value
	 * and then advances it; reordering these lines renumbers the flags.
	 */
	public final static int flagSound = nextFlagIndex++;
	public final static int flagVibrate = nextFlagIndex++;
	public final static int flagRules = nextFlagIndex++;
	public final static int flagTimer = nextFlagIndex++;
	public final static int flagStatus = nextFlagIndex++;
	
	/**规则项目**/
	public final static int ruleOne = nextFlagIndex++;
	/**
	 * The rule constants must stay consecutive, because callers index them as ruleOne plus an
	 * offset.
	 */
	public final static int ruleTwo = nextFlagIndex++;
	public final static int ruleThree = nextFlagIndex++;
	public final static int ruleFour = nextFlagIndex++;
	
	/** 设定项目，功能开关 */
	public final static int flagAnimation = nextFlagIndex++;
	public final static int flagHint = nextFlagIndex++;
	public final static int flagUndo = nextFlagIndex++;
	public final static int flagAutoPlay = nextFlagIndex++;
	public final static int flagShuffle = nextFlagIndex++;
	public final static int flagHelp = nextFlagIndex++;
	public final static int flagMusic = nextFlagIndex++;
	public final static int flagExtra = nextFlagIndex++;

	/** 控制项目的数目. */
	public final static short flagCount = nextFlagIndex;

	/** 各控制项目的开关. */
	public final boolean[] flags = new boolean[flagCount];
	

	/**
	 * Every flag, including the unnamed index 0, starts true.
	 */
	public GameSettings() {
		for (short i = 0; i < flagCount; ++i)
			flags[i]  = true;
	}
	

	/**
	 * 返回该游戏的单一实例.
	 * 
	 * @return 该游戏的单一实例.
	 */
	public static GameSettings getInstance() {
		if (instance == null)
			instance = new GameSettings();
		
		return instance;
	}
}

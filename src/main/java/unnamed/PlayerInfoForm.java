/*
 * Shows a form where one player changes their name and picks one of four head images. It then
 * stores every player's name and head index in a record store. Static helpers read those back with
 * defaults, and save or load a four-entry score list in a second store. Each save appends a new
 * record. Each load reads the record whose id equals the record count and parses it with
 * RecordData; that is the newest record as long as none have been deleted.
 */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

//玩家信息修改界面
public class PlayerInfoForm
    extends Form implements CommandListener
{

    /**
     * Static, so the most recently constructed form sets it for every instance.
     */
    private static GameManager game;
    private final Strings s; //本地化字符串对象
    private final Displayable previousScreen;
    //指定玩家在列表中的索引
    private final int playerIndex;

    private Image headImage = null;
    private TextField nameField; //玩家姓名输入域
    private ChoiceGroup headChoice; //头像选择工具
    private Command okCommand;

    //玩家信息修改界面构造函数
    public PlayerInfoForm(GameManager game, Strings strings,
                           Displayable previousScreen, int playerIndex)
    {
        super("Change you information.."); //标题
        PlayerInfoForm.game = game;
        this.s = strings;
        this.previousScreen = previousScreen; //返回的之前显示的界面
        this.playerIndex = playerIndex; //玩家编号

        //在界面内加入组件（用户名输入框  用户名显示  头像选择工具）
        nameField = new TextField("Change Playername to", null, 20,
                                  TextField.ANY);
        this.append(nameField);
         
        this.append("Select a headimage for yourself.."); 
        this.headChoice = new ChoiceGroup("", Choice.EXCLUSIVE);//单选框
        //加载失败时沿用上一张头像图片
        for(int p = 0; p < 4; p++){ 
        try{
        // Loads head image p from a path built from the localized prefix and the index. If the
        // very first load fails, headImage is still null, and ChoiceGroup accepts a null image as
        // a text-only entry.
        this.headImage = Image.createImage(s.get(Strings.HEAD_IMAGE)+p+".png");}
        catch(Exception e){};
        headChoice.append(Integer.toString(p),headImage);
        }//多个单选框
              
        this.append(headChoice);
        // The form is shown before its commands are attached; they then take effect on the visible
        // form.
        game.show(this);

        okCommand = new Command("Ok", Command.SCREEN, 2); //确定命令
        this.addCommand(okCommand);
        this.addCommand(new Command(s.get(Strings.BACK), Command.BACK, 1)); //返回命令
        this.setCommandListener(this); //事件监听
    }

    //命令操作
    public void commandAction(Command c, Displayable d)
    {
        if (c == okCommand)
        {
        	//确定命令
            String name = nameField.getString();
            // The selected position, 0 to 3, becomes the head index; an empty name field is stored
            // as an empty string.
            game.setPlayerInfo(playerIndex, headChoice.getSelectedIndex(), name);
            
            // Saves all players, not only this one, before leaving the form.
            savePlayerInfo();
            game.returnTo(previousScreen);

        }
        else
        {
        	//返回命令
            game.returnTo(previousScreen);
        }
    }
    
    //存储玩家信息
    public void savePlayerInfo()
    {
        int playerCount = game.getPlayerCount();//返回玩家数

        RecordData data = new RecordData();
        // Group and position numbers passed to RecordData start at 1, so player i is stored at
        // position i+1 in both groups.
        data.setGroupCount(2);//保存两种内容，用户名和头像
      
        data.setGroupSize(1,playerCount);//保存用户名
        data.setGroupSize(2,playerCount);//保存头像
             
        for(int i = 0; i<playerCount; i++){
            data.setValue(1,i+1,game.getPlayerName(i));
                    
           System.out.println(game.getPlayerName(i));
           
          data.setValue(2,i+1,Integer.toString(game.getHeadIndex(i)));//整数转字符串
           
           System.out.println(game.getHeadIndex(i));
        }
                    
        // Encoded with the platform default, matching the new String(read) used when loading.
        byte[] output = data.toString().getBytes(); //这里是一起写的

        RecordStore recordstore = null; //定义rms空间对象

        //打开rms
        try
        {
            // true creates the store if it is absent, so a first save can succeed.
            recordstore = RecordStore.openRecordStore("SavePlayerinfosGs1", true);
        }
        catch (RecordStoreException exception)
        {
            exception.printStackTrace();
            return;
        }

        //对rms空间写入数据
        try
        {
            // Appends rather than replaces; older records remain, and the loaders read only the
            // one numbered by the record count.
            recordstore.addRecord(output, 0, output.length);
            System.out.println("ok...................");
        }
        catch (RecordStoreException exception1)
        {
            exception1.printStackTrace();
        }

        //写完后关闭
        try
        {
            // Close failures are ignored; by now the write has either happened or had its error
            // printed.
            recordstore.closeRecordStore();
        }
        catch (RecordStoreException exception2)
        {}
    }
    
    //读取玩家信息
    public static String[][] loadPlayerInfo()
    {
    	// Fixed at four players; a stored group larger than 4 would overrun these columns.
    	String info[][] = new String[2][4]; //info[0][k]和info[1][k]分别代表用户名和头像
    	String text = "";
        
         try
        {
            RecordStore recordstore = RecordStore.openRecordStore("SavePlayerinfosGs1", true);

            int len = recordstore.getNumRecords();

            if (len >= 1)
            {

                // Record ids start at 1, so id len is the last one added when none have been
                // deleted.
                byte[] read = new byte[recordstore.getRecordSize(len)];

		recordstore.getRecord(len, read, 0);
		text = new String(read);
		// Closed before parsing, so only the in-memory text is used afterwards.
		recordstore.closeRecordStore();
		RecordData rec = new RecordData(text);
		
		int count = rec.getGroupSize(1);
		for (int k = 0; k < count; k++){
		    info[0][k] = rec.getValue(1, k+1);
		    info[1][k] = rec.getValue(2, k+1);
	    	}
                // When fewer than three players were saved, slots 2 and 3 get defaults while 0 and
                // 1 keep the loaded values. For example, two saved players give loaded entries at
                // 0 and 1 and defaults at 2 and 3. Control then falls through to the final return.
                if ((info[0][2] == null) || (info[1][2] == null)){ //有默认值
            		info[0][2] = "Robin";
        		info[0][3] = "Casey";
        		info[1][2] = "2";
        		info[1][3] = "3";}
        	else
                return info;
            }
            else
            {
            		// With no saved record, all four players get default names and head indices 0
            		// to 3.
            		recordstore.closeRecordStore();
            		info[0][0] = "aaaaa";
        		info[0][1] = "bbbbb";
        		info[0][2] = "Robin";
        		info[0][3] = "Casey";
        		info[1][0] = "0";
        		info[1][1] = "1";
        		info[1][2] = "2";
        		info[1][3] = "3";
            }
        }
        catch (RecordStoreException exception)
        {
            // On a store error, the array is returned as far as it was filled, possibly all null.
            exception.printStackTrace();
        }

        return info;
    
   }
    
    //以下是保存历史得分的两个函数

	//保存得分数组，reset为真时先将得分重置为1111
    public static void saveScores(int array[], boolean reset)
    {
    					
       // Only the first four entries are reset, so array must hold at least four. The value 1111
       // marks a reset score, which loadScores replaces with the default.
       if(reset){
       for(int v=0;v<4;v++)
       array[v] = 1111;
       }
    
    	RecordData data = new RecordData();
	data.setGroupCount(1);
	data.setGroupSize(1,array.length);
	for(int i=0; i < array.length; i++){
	   data.setValue(1,i+1,String.valueOf(array[i]));
	   System.out.println(String.valueOf(array[i]));
    	}
		
	// Every entry is written as decimal text in group 1, in array order.
	byte[] b= data.toString().getBytes();
						
	RecordStore recordstore=null;
						
				//打开rms
				try{
					recordstore=RecordStore.openRecordStore(
									"SaveScoresgss392",true);
				}
				catch (RecordStoreException exception) 
				{
					exception.printStackTrace();
					return;
				}
				
				//对rms空间写入数据
				try {
					recordstore.addRecord(b,0,b.length);
					System.out.println("ok...................");
				} catch (RecordStoreException exception1) {
					exception1.printStackTrace();
				}
				
				//写完后关闭
				try {
					recordstore.closeRecordStore();
				} catch (RecordStoreException exception2) {
						
				}
    	}
    
    //加载得分数组
    public static int[] loadScores()
    {
     	int value[] = new int[4];
	String text="";
	
        try
        {
            RecordStore recordstore = RecordStore.openRecordStore("SaveScoresgss392", true);

            int len = recordstore.getNumRecords();

            if (len >= 1)
            {

                byte[] read = new byte[recordstore.getRecordSize(len)];

		recordstore.getRecord(len, read, 0);
		text = new String(read);
		recordstore.closeRecordStore();
		RecordData rec = new RecordData(text);
		

		for (int k = 0; k < 4; k++){
		    // Always reads positions 1 to 4, and each stored value must parse as an int.
		    value[k] = Integer.parseInt(rec.getValue(1,k+1));
		    System.out.println(value[k]);
	    	}
	    	//重置过的得分换成默认得分
	    	for(int i = 0;i < 4; i++)
				if(value[i] == 1111)
					value[i] = GameConstants.DEFAULT_SCORE;
                
                // Returns here with the loaded scores, so the final return is not reached on this
                // path.
                return value;
            }
            else
            {
            	// With an empty store, all four scores start at DEFAULT_SCORE.
            	recordstore.closeRecordStore();
            	int[] info = new int[4];

		for(int k = 0;k < 4; k++)
			info[k] = GameConstants.DEFAULT_SCORE;//历史记录初始化为 GameConstants.DEFAULT_SCORE
		return info;
            }
        }
        catch (RecordStoreException exception)
        {
            exception.printStackTrace();
        }

        // Reached only after a store error; any entries not yet read remain 0.
        return value;
   
   }
}

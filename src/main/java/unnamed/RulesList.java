/*
 * Lists three rule switches with their on or off text and toggles one when it is selected. Item i
 * maps to flags[ruleOne + i] in the GameSettings singleton and to string key RULE_ONE + i, so both
 * sets of keys must be consecutive. Leaving the list saves the three flags as a new record.
 * loadRules restores them from the newest record, or turns the rules off when none exists.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

//游戏规则设置界面类
public class RulesList extends List implements CommandListener {

	private static GameManager game;
	private final Strings s;
	private final Displayable previousScreen;
	/**
	 * These cached labels are used only when building the list; later updates look the text up by
	 * key.
	 */
	private final String RULE_ONE;
	private final String RULE_TWO;
	private final String RULE_THREE;

	//游戏规则设置界面构造
	public RulesList(GameManager game, Strings strings,
		Displayable prevScreen) {
		// In an IMPLICIT list, choosing an item sends List.SELECT_COMMAND to the listener.
		super(strings.get(Strings.RULES), List.IMPLICIT);
		RulesList.game = game;
		this.s = strings;
		this.previousScreen = prevScreen;
		RULE_ONE = strings.get(Strings.RULE_ONE);
		RULE_TWO= strings.get(Strings.RULE_TWO);
		RULE_THREE= strings.get(Strings.RULE_THREE);
		
		//游戏规则设置项目
		String on = getRuleStateText(
				GameSettings.getInstance().flags[GameSettings.ruleOne]);		
		// Items are appended in rule order, which is what lets commandAction add the selected
		// index to ruleOne.
		append(RULE_ONE + " " +on, null);

		on = getRuleStateText(
			GameSettings.getInstance().flags
				[GameSettings.ruleTwo]);
		append(RULE_TWO + " " + on, null);
		
		on = getRuleStateText(
			GameSettings.getInstance().flags
				[GameSettings.ruleThree]);			append(RULE_THREE + " " + on, null);

		// 返回命令
		addCommand(new Command(
			strings.get(Strings.BACK), Command.BACK, 1));
		setCommandListener(this);


		// 显示该界面
		game.show(this);
	}
	//游戏规则界面命令操作
	public void commandAction(Command cmd, Displayable d) {
		//选择命令：切换所选规则的开关
		if (cmd == List.SELECT_COMMAND) {
			// For example, selecting the second item flips flags[ruleOne + 1], which is ruleTwo
			// (7).
			GameSettings.getInstance().flags[GameSettings.ruleOne + this
				.getSelectedIndex()] =
				!(GameSettings.getInstance().flags
					[GameSettings.ruleOne + this
					.getSelectedIndex()]);

		
			// Reads the flag after the flip, so the label shows the new state.
			String on = getRuleStateText(
			GameSettings.getInstance().flags[GameSettings.ruleOne + this
			.getSelectedIndex()]);

			set(getSelectedIndex(),
				s.get(Strings.RULE_ONE + getSelectedIndex()) + " " + on,
				null);
			//规则文本			
			}
		else {
		    //返回上一个界面
		    saveRules();
			// Back is the only other command added; it saves the rules before returning.
			game.returnTo(previousScreen);
			
		}
	}
	
	//设定相关规则文本对应开关以后开关所代表的文本显示
	public String getRuleStateText(boolean isOn) {
		return s.get(isOn ? Strings.ON : Strings.OFF);
	}

	//保存游戏规则设定
	public void saveRules(){
		
		//开辟rds空间
		RecordData data=new RecordData();
		// One group of three "t"/"f" values, with rule i at position i+1.
		data.setGroupCount(1);
		data.setGroupSize(1,3);		
		for(int i=0;i<3;i++){
	   	    data.setValue(1,i+1,(GameSettings.getInstance().flags
			[GameSettings.ruleOne + i])?"t":"f"); 
		    //写入规则设定
	 	    System.out.println(	GameSettings.getInstance().flags
			[GameSettings.ruleOne + i]);
		}		
		byte[] b= data.toString().getBytes();						
		RecordStore recordstore=null;						
		//打开rms
		try{
			recordstore=RecordStore.openRecordStore(
							"SaveRulesGss",true);
		}
		catch (RecordStoreException exception) {exception.printStackTrace(); return;}
						
		//对rms空间写入数据
		try {
			// Each save adds a record; loadRules reads only the one numbered by the record count.
			recordstore.addRecord(b,0,b.length);
			System.out.println("ok...................");
		} catch (RecordStoreException exception1) {exception1.printStackTrace();}			
		//写完后关闭
		try {
			recordstore.closeRecordStore();
		} catch (RecordStoreException exception2) {	}			
	
	}

	//调出保存的规则设定状况
	public static void loadRules(){

   		String text="";
		
		//打开rms
		try{
		RecordStore recordstore=RecordStore.openRecordStore(							"SaveRulesGss",true);
		int len=recordstore.getNumRecords();
		
		//读出空间信息以后，对规则设定信息读出
		if(len>=1){
			// Record ids start at 1, so id len is the last record added when none have been
			// deleted.
			byte[] read=new byte[recordstore.getRecordSize(len)];
			recordstore.getRecord(len,read,0);
			text = new String(read);
			recordstore.closeRecordStore();
			RecordData rec = new RecordData(text);
		
			for(int k=0;k<3;k++){		
				// Any stored value other than "t" reads as false.
				GameSettings.getInstance().flags
				[GameSettings.ruleOne + k]=rec.getValue(1,k+1).equals("t");
			}
		}
		
		//没有存档的话，对规则设定为off
		else{
			// With no record, ruleFour is cleared too, though the list never shows it; a new
			// GameSettings would otherwise leave all of them true.
			recordstore.closeRecordStore();
			GameSettings.getInstance().flags[GameSettings.ruleOne]=false;
			GameSettings.getInstance().flags[GameSettings.ruleTwo]=false;
			GameSettings.getInstance().flags[GameSettings.ruleThree]=false;
			GameSettings.getInstance().flags[GameSettings.ruleFour]=false;
		}
		}
		catch(RecordStoreException exception){exception.printStackTrace();}		

	}
}

package unnamed;

//画面接口，由启动画面实现
public interface Screen {
	//启动画面线程
	public void startSplash();

	//更新画面显示
	public void paintSplash(GameGraphics g);
}

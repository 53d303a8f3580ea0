/*
 * Holds the menu and dialog texts as public static fields and fills them from one of two tables,
 * English or Vietnamese. The static initializer picks the saved language the first time the class
 * is used. setLanguage can switch later and saves the choice through UserDataStore, so the next
 * start matches. Each loader assigns all 27 fields, so a switch leaves no text from the other
 * language.
 */
package com.seltebex.movingball.manager;

import com.seltebex.movingball.storage.UserDataStore;

public class Strings {
	
	public static String language;
	public static String reset;
	public static String about;
	public static String resetConfirm;
	public static String cancel;
	public static String ok;
	public static String aboutText;
	public static String quitConfirm;
	public static String play;
	public static String options;
	public static String loading;
	public static String gameOver;
	public static String levelInfo;
	public static String levelLabel;
	public static String goalLabel;
	public static String timesLabel;
	public static String turnsLabel;
	public static String pause;
	public static String levelComplete;
	public static String lose;
	public static String passed;
	public static String good;
	public static String great;
	public static String amazing;
	public static String like;
	public static String rate;
	public static String rateMessage;

	static {
		String lang = UserDataStore.getInstance().getLanguage(); 
		// This local shadows the static String field named language; only the enum is used in this
		// block.
		Language language;
		// A saved value that is null or not a constant name makes valueOf throw, and the catch
		// falls back to English.
		try {
			language = Language.valueOf(lang);
		} catch (Exception e) {
			language = Language.en;
		}
		setLanguage(language);
	}
	/**
	 * Any value other than vi takes the default branch. The chosen code is always written back, so
	 * after an unreadable saved value the initializer also stores en.
	 */
	public static void setLanguage(Language language){
		UserDataStore data = UserDataStore.getInstance();
		switch(language){
			case vi:
				loadVietnamese();
				data.setLanguage(Language.vi.toString());
				break;
			default:
				loadEnglish();
				data.setLanguage(Language.en.toString());
				break;
		}
	}
	/**
	 * Line breaks inside texts are written as \n, and resetConfirm and quitConfirm end with two of
	 * them.
	 */
	private static void loadEnglish() {
		language = "Language";
		reset = "Reset";
		about = "About";
		resetConfirm = "Are you sure you\nwant to reset all\ngame data?\n\n";
		ok = "Ok";
		cancel = "Cancle";
		aboutText = "Hello everybody, this is the game that I develop base\n"
				+ "on the idea of Jezz Ball which is a video game originally\n"
				+ "published for Microsoft Windows in 1992. Hope you like it.\n"
				+ "For any feedbacks, you can send me via email to\n"
				+ "feedback@movingball.example or on Google Play.\n\n"
				+ "Thanks,\n  Dev Team";
		quitConfirm = "Are you sure\nyou want to quit?\n\n";
		play = "Play";
		options = "Options";
		loading = "Loading";
		gameOver = "Game Over";
		levelComplete = "Level Complete";
		pause = "Pause";
		levelInfo = "Level Info";
		// levelLabel through turnsLabel end in a colon and a space in both tables.
		levelLabel = "Level: ";
		goalLabel = "Goal: ";
		timesLabel = "Times: ";
		turnsLabel = "Turns: ";
		lose = "Lose";
		passed = "Passed";
		good = "Good";
		great = "Great";
		amazing = "Amazing";
		like = "Like";
		rate = "Rate";
		rateMessage = "If you enjoy Moving Ball,\n" +
				"would you mind taking\n" +
				"a moment to rate it?\n\n\n" +
				"Thanks for your support!\n";
	}
	/**
	 * Assigns the same fields as loadEnglish, in the same order, with Vietnamese text.
	 */
	private static void loadVietnamese() {
		language = "Ngôn ngữ";
		reset = "Xóa dữ liệu";
		about = "Giới thiệu";
		resetConfirm = "Bạn có chắc rằng\n"+
				"bạn muốn xóa hết\n" +
				"dữ liệu trong\n" +
				"trò chơi?\n\n";
		ok = "Đồng ý";
		cancel = "Hủy";
		aboutText = "Chào các bạn, đây là trò chơi tôi phát triển dựa trên \n" +
				"ý tưởng của trò Jezz Ball được phát hành năm 1992 cho\n" +
				"Microsoft Windows. Hy vọng các bạn sẽ thích nó.\n" +
				"Mọi thông tin phản hồi các bạn có thể gửi qua email của\n" +
				"tôi: feedback@movingball.example hoặc trong Google Play.\n" +
				"\n" +
				"Cảm ơn,\n" +
				"   Dev Team";
		quitConfirm = "Bạn có thực sự\nmuốn thoát\nkhông?\n\n";
		play = "Chơi";
		options = "Tùy chỉnh";
		loading = "Đợi chút";
		gameOver = "Thua Rồi";
		levelComplete = "Qua Màn";
		pause = "Tạm ngừng";
		levelInfo = "Thông Tin";
		levelLabel = "Màn: ";
		goalLabel = "Mục tiêu: ";
		timesLabel = "Thời gian: ";
		turnsLabel = "Lượt: ";
		lose = "Thua";
		passed = "Vừa đủ đậu";
		good = "Tốt";
		great = "Giỏi";
		amazing = "Tuyệt vời";
		like = "Thích";
		rate = "Đánh giá";
		rateMessage = "Nếu bạn thích Moving Ball,\n" +
				"bạn có thể dành một chút \n" +
				"thời gian để đánh giá\n" +
				"nó không?\n\n\n" +
				"Cảm ơn sự giúp đỡ của bạn!\n";
	}
}

/*
 * Holds one hot word as w_word, which GridAdapter shows.
 */
package android.ynhr.com.bean;

/**
 * A hot word of the keyword search.
 */
public class KeysData {
	private String w_word;

	public String getW_word() {
		return w_word;
	}

	public void setW_word(String w_word) {
		this.w_word = w_word;
	}
}

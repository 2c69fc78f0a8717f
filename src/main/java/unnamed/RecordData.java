/*
 * Holds a record as an array of text groups that callers fill by 1-based group and position.
 * toString writes the record as text, and the text constructor parses it back. Groups must be
 * sized with setGroupCount and setGroupSize before values are set.
 */
package unnamed;

/**
 * RMS里保存的一条记录：若干组，每组若干个文本值.
 * 组和位置都从1开始.
 * 保存的文本为 组数; 再每组 个数; 再每个值 长度:值，
 * 值按长度读回，所以任何文本（空串、空格、标点）都原样读回.
 */
public class RecordData {
	private String[][] groups;

	public RecordData() {
	}

	//从保存的文本读回记录
	public RecordData(String text) {
		int pos = 0;
		// Example: a first group holding "ab" and a second holding "" and "x" is stored as
		// 2;1;2:ab2;0:1:x, and it is parsed back as 2 groups, then 1 value of length 2, then 2
		// values of lengths 0 and 1.
		int end = text.indexOf(';', pos);
		setGroupCount(Integer.parseInt(text.substring(pos, end)));
		pos = end + 1;
		for (int g = 0; g < groups.length; g++) {
			end = text.indexOf(';', pos);
			groups[g] = new String[Integer.parseInt(text.substring(pos, end))];
			pos = end + 1;
			for (int p = 0; p < groups[g].length; p++) {
				// The search starts at pos, and each value is skipped by its length without being
				// scanned, so colons and semicolons inside values never end a value early.
				end = text.indexOf(':', pos);
				int length = Integer.parseInt(text.substring(pos, end));
				pos = end + 1;
				groups[g][p] = text.substring(pos, pos + length);
				pos += length;
			}
		}
	}

	public void setGroupCount(int n) {
		groups = new String[n][];
	}

	public void setGroupSize(int group, int size) {
		// group is 1-based, so group 1 is groups[0]; 0 or a number above the count throws
		// ArrayIndexOutOfBoundsException.
		groups[group - 1] = new String[size];
	}

	public int getGroupSize(int group) {
		return groups[group - 1].length;
	}

	public void setValue(int group, int position, String text) {
		groups[group - 1][position - 1] = text;
	}

	public String getValue(int group, int position) {
		return groups[group - 1][position - 1];
	}

	//保存的文本
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(groups.length).append(';');
		for (int g = 0; g < groups.length; g++) {
			sb.append(groups[g].length).append(';');
			for (int p = 0; p < groups[g].length; p++) {
				// Every value must be set, since its length is written; a null value, or a group
				// never sized with setGroupSize, throws NullPointerException here.
				sb.append(groups[g][p].length()).append(':').append(groups[g][p]);
			}
		}
		return sb.toString();
	}
}

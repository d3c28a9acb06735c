package com.welretra.middle.model;

import java.io.Serializable;

/**
 * One row of the message centre: a category's icon and name, the text and time of its newest
 * message, and whether its red dot shows.
 */
public class MessageNotificationFirst implements Serializable {

	/**
	 * 图标（资源id或图片地址）
	 */
	private Object img;
	/**
	 * 标题
	 */
	private String title;
	/**
	 * 最新消息内容
	 */
	private String text;
	/**
	 * 最新消息时间
	 */
	private String time;
	/**
	 * 是否显示红点
	 */
	private boolean showBadge;

	public MessageNotificationFirst() {
	}

	/**
	 * This constructor leaves showBadge false, so rows built with it never show the red dot.
	 */
	public MessageNotificationFirst(Object img, String title, String text, String time) {
		this.img = img;
		this.title = title;
		this.text = text;
		this.time = time;
	}

	public MessageNotificationFirst(Object img, String title, String text, String time, boolean showBadge) {
		this.img = img;
		this.title = title;
		this.text = text;
		this.time = time;
		this.showBadge = showBadge;
	}

	/**
	 * img holds either a resource id or an image address, so its real type is only known at
	 * runtime.
	 */
	public Object getImg() {
		return img;
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}

	public String getTime() {
		return time;
	}

	public boolean isShowBadge() {
		return showBadge;
	}

	@Override
	public String toString() {
		return "MessageNotificationFirst{" +
				"img=" + img +
				", title='" + title + '\'' +
				", text='" + text + '\'' +
				", time='" + time + '\'' +
				", showBadge=" + showBadge +
				'}';
	}
}

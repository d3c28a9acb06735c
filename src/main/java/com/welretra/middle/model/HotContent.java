/*
 * Serializable data holder for one hot-content entry: an id, an untyped image value, text, a
 * HotCategory and optional extras. Each constructor fills the common fields plus at most one extra
 * (label text, StarType or teacher text). The extras it skips stay null until a setter fills them.
 */
package com.welretra.middle.model;

import com.welretra.middle.enums.HotCategory;
import com.welretra.middle.enums.StarType;

import java.io.Serializable;

public class HotContent implements Serializable {

	/**
	 * id
	 */
	private long id;
	/**
	 * 图片
	 */
	private Object img;

	/**
	 * Label text; among the constructors, only the one taking it just before text sets it.
	 */
	private String labText;
	/**
	 * 文本
	 */

	private String text;
	/**
	 * 类型
	 */
	private HotCategory type;
	/**
	 * 星级用。
	 */
	private StarType starType;

	/**
	 * 名师文本
	 */
	private String teacherType;


	public HotContent() {
	}


	public HotContent(long id, Object img, String text, HotCategory type) {
		this.id = id;
		this.img = img;
		this.text = text;
		this.type = type;
	}


	public HotContent(long id, Object img, String text, HotCategory type, StarType starType) {
		this.id = id;
		this.img = img;
		this.text = text;
		this.type = type;
		this.starType = starType;
	}

	/**
	 * The String fifth argument is stored as teacherType, not starType. A bare null in that
	 * position is ambiguous in Java with the StarType overload, so callers need a cast.
	 */
	public HotContent(long id, Object img, String text, HotCategory type, String starType) {
		this.id = id;
		this.img = img;
		this.text = text;
		this.type = type;
		this.teacherType = starType;
	}


	public HotContent(long id, Object img, String labText, String text, HotCategory type) {
		this.id = id;
		this.img = img;
		this.labText = labText;
		this.text = text;
		this.type = type;
	}

	public Object getImg() {
		return img;
	}

	public void setImg(Object img) {
		this.img = img;
	}

	public String getLabText() {
		return labText;
	}

	public void setLabText(String labText) {
		this.labText = labText;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public HotCategory getType() {
		return type;
	}

	public void setType(HotCategory type) {
		this.type = type;
	}

	public StarType getStarType() {
		return starType;
	}

	public void setStarType(StarType starType) {
		this.starType = starType;
	}

	public String getTeacherType() {
		return teacherType;
	}

	public void setTeacherType(String teacherType) {
		this.teacherType = teacherType;
	}

	/**
	 * The string covers id through starType; teacherType is not included.
	 */
	@Override
	public String toString() {
		return "HotContent{" +
				"id=" + id +
				", img=" + img +
				", labText='" + labText + '\'' +
				", text='" + text + '\'' +
				", type=" + type +
				", starType=" + starType +
				'}';
	}
}

/*
 * Three fixed course categories, compared by identity to choose which course types to load.
 */
package com.welretra.dscj.enums;

public enum CourseCategory {
    私教课, 艺考课, 高定课
}

package com.welretra.base.widget.tablayout;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.lorleza.superui.core.widget.tablayout.commontablayout.CommonTabEntity;

/**
 * A tab of TabLayoutX: title, selected and unselected icons, and its width weight.
 */
public interface TabEntityX extends CommonTabEntity, CustomTabEntity {
}

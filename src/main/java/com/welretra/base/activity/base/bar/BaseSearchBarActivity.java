package com.welretra.base.activity.base.bar;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.welretra.base.R;
import com.welretra.base.activity.base.BaseActivity;

/**
 * Screen with the base_toolbar_search bar: the keyboard's search action and the search icon hand
 * the trimmed text to onSearch, the clear icon empties the field, and the navigation (back) button
 * calls onNavigationBackClick. Subclasses call super.initView() and super.listener().
 */
public abstract class BaseSearchBarActivity extends BaseActivity {

    protected Toolbar mToolbar;

    protected EditText mEditText;

    protected View mIvSearchLab;

    protected View mIvXxSearch;

    @Override
    public void initView() {
        // The layout must contain all four ids, or listener() throws.
        mToolbar = findViewById(R.id.toolbar);
        mEditText = findViewById(R.id.editText);
        mIvSearchLab = findViewById(R.id.iv_SearchLab);
        mIvXxSearch = findViewById(R.id.iv_xxSearch);
    }

    @Override
    public void listener() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNavigationBackClick(v);
            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key of the keyboard, or Enter on a hardware keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Returning true marks the action as handled. Only the Enter key-down
                    // searches, so one press gives one search. The trimmed text may be empty.
                    onSearch(mEditText.getText().toString().trim());
                    return true;
                }
                // Other actions and the Enter key-up go on to default handling.
                return false;
            }
        });
        mIvSearchLab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This does the same search as the keyboard action.
                onSearch(mEditText.getText().toString().trim());
            }
        });
        mIvXxSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field does not call onSearch.
                mEditText.setText("");
            }
        });
    }

    /**
     * 返回按钮
     */
    public void onNavigationBackClick(View v) {
        // The default back action closes the screen.
        finish();
    }

    /**
     * 搜索
     *
     * @param editTextString 输入框内容(去掉首尾空格)
     */
    public abstract void onSearch(String editTextString);
}

/*
 * Shows a swipeable set of full-size pages, one per entry given to setSource, inside a ViewPager
 * the view creates itself. Each page is inflated from a data-binding layout and either shows a
 * drawable resource or hands the entry to Glide. The skip and start buttons share one click
 * handler that reads the listener field only when clicked, so a listener set after setSource still
 * applies.
 */
package com.welretra.base.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welretra.base.databinding.BaseAdapterSimpleGuideBinding;
import com.welretra.base.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Guide pages (base_adapter_simple_guide), one per image: "skip" on every page but the last,
 * "start" on the last; both call the OnJumpClickListener.
 */
public class SimpleGuideBanner extends FrameLayout {

    private final ViewPager viewPager;
    /**
     * A copy of the caller's list, so later changes to that list do not reach the adapter.
     */
    private final List<Object> source = new ArrayList<>();
    private OnJumpClickListener onJumpClickListener;

    public SimpleGuideBanner(Context context) {
        this(context, null);
    }

    public SimpleGuideBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param images drawable ids or anything Glide loads
     */
    public void setSource(List<?> images) {
        source.clear();
        source.addAll(images);
        // A fresh adapter makes the pager rebuild every page instead of reusing pages built from
        // the old list.
        viewPager.setAdapter(new GuidePagerAdapter());
    }

    public void setOnJumpClickListener(OnJumpClickListener onJumpClickListener) {
        this.onJumpClickListener = onJumpClickListener;
    }

    public interface OnJumpClickListener {
        void onJumpClick();
    }

    private class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return source.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page object returned by instantiateItem is its root view, so an identity check
            // is the whole test.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            BaseAdapterSimpleGuideBinding binding =
                    BaseAdapterSimpleGuideBinding.inflate(LayoutInflater.from(getContext()), container, false);
            Object img = source.get(position);
            // Integer entries are taken as drawable resource ids, and anything else goes to Glide.
            if (img instanceof Integer) {
                binding.iv.setImageResource((Integer) img);
            } else {
                GlideUtil.loadImg(binding.iv, img);
            }
            // With three images, only position 2 is last, so it shows start instead of skip.
            boolean isLast = position == source.size() - 1;
            binding.tvJump.setVisibility(isLast ? View.GONE : View.VISIBLE);
            binding.tvStart.setVisibility(isLast ? View.VISIBLE : View.GONE);
            OnClickListener jump = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onJumpClickListener != null) {
                        onJumpClickListener.onJumpClick();
                    }
                }
            };
            binding.tvJump.setOnClickListener(jump);
            binding.tvStart.setOnClickListener(jump);
            // The page is inflated unattached and added here, because the pager adapter is
            // expected to add its own page to the container.
            container.addView(binding.getRoot());
            return binding.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the root view that instantiateItem added and returned.
            container.removeView((View) object);
        }
    }
}

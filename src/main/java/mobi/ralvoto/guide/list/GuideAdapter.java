/*
 * Builds the guide list rows from a raw list of AppInfo entries. Entries whose int state is not
 * STATE_APP become single-text title rows; all others become app rows with icon, title,
 * description, percentage and an action button. The button's label, colour and listener depend on
 * AppInfo.getUpdateState. Clicks go to DetailClickListener (row body) or InstallClickListener
 * (button), which both read back through items, context, referrer and screenMode.
 */
package mobi.ralvoto.guide.list;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import mobi.ralvoto.guide.ColorRes;
import mobi.ralvoto.guide.DrawableRes;
import mobi.ralvoto.guide.IdRes;
import mobi.ralvoto.guide.LayoutRes;
import mobi.ralvoto.guide.StringRes;
import mobi.ralvoto.guide.util.GuideConstants;

public final class GuideAdapter extends BaseAdapter {

	/**
	 * Passed through to every download started from this list.
	 */
	final String referrer;
	final Context context;
	/**
	 * Raw list whose elements are all cast to AppInfo; an element of another type fails with
	 * ClassCastException in getView or in the click listeners.
	 */
	final ArrayList items;
	private final LayoutInflater inflater;
	private RelativeLayout container;

	/**
	 * These view fields are reassigned on every getView call, so they only hold the views of the
	 * row built most recently.
	 */
	public ImageView icon;
	public TextView title;
	public TextView desc;
	public TextView label;
	public TextView percentView;
	public TextView actionButton;
	final int screenMode;

	public GuideAdapter(Context context, ArrayList items, String referrer, int screenMode) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.referrer = referrer;
		this.screenMode = screenMode;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new row layout is inflated on every call and the incoming convertView is overwritten,
		// so recycled rows are never reused.
		View resultView = null;
		if (((AppInfo)items.get(position)).getState() != GuideConstants.STATE_APP) {
			convertView = inflater.inflate(LayoutRes.guide_title_item, null);
			resultView = convertView;
			label = (TextView)resultView.findViewById(IdRes.item_title);
			label.setText(((AppInfo)items.get(position)).getTitle());
		} else {
			convertView = inflater.inflate(LayoutRes.guide_app_item, null);
			resultView = convertView;

			icon = (ImageView)resultView.findViewById(IdRes.app_icon);
			title = (TextView)resultView.findViewById(IdRes.app_title);
			desc = (TextView)resultView.findViewById(IdRes.app_desc);
			percentView = (TextView)resultView.findViewById(IdRes.app_percent);
			actionButton = (TextView)resultView.findViewById(IdRes.app_action);
			container = (RelativeLayout)resultView.findViewById(IdRes.app_container);

			// The bitmap is the parser's default icon until DelayedNotifier swaps in the loaded
			// one; the row shows the new icon only when it is rebuilt.
			icon.setBackgroundDrawable(new BitmapDrawable(((AppInfo)items.get(position)).getIcon()));
			title.setText(((AppInfo)items.get(position)).getTitle());
			desc.setText(((AppInfo)items.get(position)).getDesc());
			// The weight string is shown as is with "%" appended; a null weight shows as "null%".
			percentView.setText(((AppInfo)items.get(position)).getPercent() + "%");
			container.setOnClickListener(new DetailClickListener(this, position));

			// This queries the package manager each time a row is built.
			String state = ((AppInfo)items.get(position)).getUpdateState(context.getPackageManager(), context);
			// Installed entries get a disabled button with no click listener. Both updatable and
			// not-installed entries get an enabled button wired to the same download action.
			if (state.equals(GuideConstants.STATE_INSTALLED)) {
				actionButton.setText(context.getResources().getString(StringRes.installed));
				actionButton.setTextColor(context.getResources().getColor(ColorRes.action_disabled));
				actionButton.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(DrawableRes.ic_installed), null);
				actionButton.setEnabled(false);
			} else {
				actionButton.setTextColor(context.getResources().getColor(ColorRes.action_enabled));
				if (state.equals(GuideConstants.STATE_UPDATABLE)) {
					actionButton.setText(context.getResources().getString(StringRes.update));
				} else {
					actionButton.setText(context.getResources().getString(StringRes.install));
				}
				actionButton.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(DrawableRes.ic_action), null);
				actionButton.setEnabled(true);
				actionButton.setOnClickListener(new InstallClickListener(this, position));
			}
		}
		return resultView;
	}
}

/*
 * Stacks a list of settings rows over an optional description. The adapter draws each row from its
 * CommonSettingInfo, asking the callback for the shown value, and the list runs a row's callback
 * on a tap, then redraws the rows so the new value shows. The list measures itself to its full
 * height so it can sit inside a scrolling parent.
 */
package cn.belrotor.ioslikeui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import mobi.ralvoto.launcher.plugin.controller7.R;

/**
 * A group of settings rows with the description under it. A tapped row calls its callback's
 * onClick before the list's own item click listener runs.
 */
public class IosLikeListContainer extends LinearLayout {

	private final ListView listView;
	private final TextView description;

	public IosLikeListContainer(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// The gap under the group stays when the description is hidden.
		setPadding(0, 0, 0, 16);
		listView = new RowListView(context);
		addView(listView);
		description = new TextView(context);
		description.setPadding(30, 8, 30, 0);
		description.setVisibility(GONE);
		addView(description);
	}

	public void genListView(List settingInfos) {
		listView.setAdapter(new RowAdapter(settingInfos));
	}

	public ListView getListView() {
		return listView;
	}

	public void setDescription(String text) {
		description.setText(text);
		// Only null hides the text; an empty string keeps an empty, visible line.
		description.setVisibility(text == null ? GONE : VISIBLE);
	}

	private static final class RowListView extends ListView {

		RowListView(Context context) {
			super(context);
		}

		/**
		 * Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, since its top two
		 * bits hold the mode.
		 */
		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// The rows are shown whole: the screen's column scrolls, not the list.
			super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
		}

		@Override
		public boolean performItemClick(View view, int position, long id) {
			// Every item must be a CommonSettingInfo, or this cast throws.
			CommonSettingInfo info = (CommonSettingInfo) getItemAtPosition(position);
			if (info.getCallback() != null) {
				info.getCallback().onClick(getContext(), info, null);
				((BaseAdapter) getAdapter()).notifyDataSetChanged();
			}
			// Runs after the callback, so the list's own item click listener sees the value
			// already changed.
			return super.performItemClick(view, position, id);
		}
	}

	private final class RowAdapter extends BaseAdapter {

		private final List infos;

		RowAdapter(List infos) {
			this.infos = infos;
		}

		@Override
		public int getCount() {
			return infos.size();
		}

		@Override
		public Object getItem(int position) {
			return infos.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CommonSettingInfo info = (CommonSettingInfo) infos.get(position);
			// A new row is inflated on every call; convertView is not reused.
			View row = LayoutInflater.from(getContext()).inflate(R.layout.setting_line, parent, false);
			((TextView) row.findViewById(R.id.name)).setText(info.getTitle());
			TextView value = (TextView) row.findViewById(R.id.text);
			CompoundButton toggle = (CompoundButton) row.findViewById(R.id.toggleButton1);
			Object shown = info.getCallback() == null ? null : info.getCallback().getValue(getContext(), info);
			if (SettingInfo.KIND_SWITCH.equals(info.getKind())) {
				toggle.setVisibility(VISIBLE);
				// Only Boolean.TRUE checks the toggle; null or any other value leaves it off.
				toggle.setChecked(Boolean.TRUE.equals(shown));
				value.setVisibility(GONE);
			} else if (SettingInfo.KIND_VALUE.equals(info.getKind())) {
				// A null value shows as the text null.
				value.setText(String.valueOf(shown));
			} else {
				// Any other kind, an arrow row included, shows a right-pointing chevron; for these
				// kinds the toggle keeps whatever visibility the layout gives it.
				value.setText("\u203A");
			}
			return row;
		}
	}
}

package app.scan.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;
import app.base.ViewIds;
import app.ble.NameValidator;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.bralatro.HMAI.R;
import app.util.AppHelpers;

import java.util.ArrayList;
import kotlin.text.StringsKt;

/**
 * Adapter for scan results. Each row shows a title of device name, a space and the connection
 * state, with the device's MAC address below it.
 */
public final class ScanListAdapter extends BaseRecyclerAdapter {

    /**
     * The constructor gives this same list to the base class; setData(list) only replaces this field and
     * does not pass the new list to the base class.
     */
    public ArrayList<ScanResult> data;

    @Override
    public ArrayList<ScanResult> getItems() {
        return this.data;
    }

    public void setData(ArrayList<ScanResult> data) {
        this.data = data;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches item views itself; attaching here
        // would add the view twice.
        return layoutInflater.inflate(R.layout.item_scan_list, parent, false);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final BaseRecyclerAdapter.ViewHolder viewHolder = (BaseRecyclerAdapter.ViewHolder) holder;
        final ScanResult scanResult = this.data.get(position);
        final RxBleDevice bleDevice = scanResult.getBleDevice();

        final View itemView = viewHolder.itemView;
        final String name = bleDevice.getName();

        // Devices without a usable name are shown as "unknown device"
        if (name == null || StringsKt.isBlank(name)) {
            final TextView textView = itemView.findViewById(ViewIds.titleTv);
            final StringBuilder sb = new StringBuilder();
            sb.append(itemView.getContext().getString(R.string.ble_unknown_device));
            sb.append(" ");
            final Context context = itemView.getContext();
            textView.setText(sb.append(this.getStateText(context, AppHelpers.isConnected(bleDevice)))
                    .toString());
        } else {
            final TextView textView = itemView.findViewById(ViewIds.titleTv);
            final StringBuilder sb = new StringBuilder();
            // Named devices show the formatted name, not the raw one.
            sb.append(NameValidator.format(bleDevice.getName()));
            sb.append(" ");
            final Context context = itemView.getContext();
            textView.setText(sb.append(this.getStateText(context, AppHelpers.isConnected(bleDevice)))
                    .toString());
        }
        final TextView macTextView = itemView.findViewById(ViewIds.contentTv);
        macTextView.setText(bleDevice.getMacAddress());
    }

    /**
     * Returns the localised connected or disconnected label.
     */
    public final String getStateText(final Context context, final boolean connected) {
        return context.getString(connected ? R.string.ble_state_connected : R.string.ble_state_disconnect);
    }

    public ScanListAdapter(final ArrayList<ScanResult> data) {
        super(data);
        this.data = data;
    }
}

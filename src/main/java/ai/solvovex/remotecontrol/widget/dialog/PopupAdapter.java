/*
 * List adapter that shows strings as centred rows and marks the row at index currentpostion with a
 * check icon. Rows are inflated once and reused through a view holder kept in each row's tag. The
 * check is reset on every bind, so changing currentpostion shows once the list redraws its rows.
 */
package ai.solvovex.remotecontrol.widget.dialog;

import ai.solvovex.remotecontrol.R;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class PopupAdapter extends BaseAdapter {
    private Context myContext;
    private ArrayList<String> myItems ;
    /**
     * Index of the checked row, defaulting to the first; a value outside the list checks no row.
     */
    public int currentpostion=0;
    private LayoutInflater inflater ;
    private class ViewHolder{
        TextView textView ;
        ImageView checkIcon;
    }
    public PopupAdapter(Context context, ArrayList<String> list){
        super();
        myContext = context;
        myItems = list;
        inflater= LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return myItems.size();
    }

    @Override
    public String getItem(int i) {
        return myItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        View curView = view;
        if (view == null){
            viewHolder=new ViewHolder();
            // Inflated with no parent, so the row root's layout parameters from XML are not
            // applied.
            curView =inflater.inflate(R.layout.off_explosure_item,null);
            viewHolder.textView = (TextView)curView.findViewById(R.id.off_name);
            viewHolder.checkIcon = (ImageView)curView.findViewById(R.id.weight_limit_sel_icon);
            viewHolder.textView.setGravity(Gravity.CENTER);
            curView.setTag(viewHolder);
        }
        else{
            viewHolder=(ViewHolder) view.getTag();
        }
        // set on every bind, as a recycled row comes with another row's check
        if(currentpostion == i) {
            viewHolder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the text sits in the same
            // place in every row.
            viewHolder.checkIcon.setVisibility(View.INVISIBLE);
        }
        String item = getItem(i);
        viewHolder.textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        viewHolder.textView.setText(item);
        return curView;
    }
}

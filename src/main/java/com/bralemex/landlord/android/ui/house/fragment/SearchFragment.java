/*
 * Search landing page for houses: a ListView whose header holds a history section and a row of
 * contract status chips, with the stored search history as list items. onViewCreated finds the
 * list, builds the header and adapter, then loads history from a RecordStore that loadHistory
 * creates lazily, so the header must exist before loading. Tapping a chip asks the
 * SearchHouseActivity host to select a tab, and tapping a history row records that keyword again
 * and runs the search. Deleting or clearing history updates the store, the adapter and the header
 * visibility together, and the store is closed in onDestroy.
 */
package com.bralemex.landlord.android.ui.house.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.bralemex.landlord.android.db.RecordStore;
import com.bralemex.landlord.android.ui.base.BaseFragment;
import com.bralemex.landlord.android.ui.house.SearchHouseActivity;
import com.bralemex.landlord.android.ui.house.adapter.HouseSearchAdapter;
import com.bralemex.landlord.android.ui.house.helper.HouseConstants;
import com.bralemex.landlord.android.util.DialogHelper;
import com.zuwoojia.landlord.android.R;

import java.util.ArrayList;

public class SearchFragment extends BaseFragment implements HouseSearchAdapter.OnDeleteListener {

    private LinearLayout historyLayout;
    private FlexboxLayout keywordLayout;
    private ListView listView;

    private HouseSearchAdapter historyAdapter;
    /**
     * Created in loadHistory, not at construction, so saveKeyword and the item click rely on
     * loadHistory having run.
     */
    private RecordStore historyStore;

    /**
     * Use this factory method to create a new instance of this fragment using the provided
     * parameters.
     *
     * @return A new instance of fragment SearchFragment.
     */
    public static SearchFragment newInstance() {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_search, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list must be found before setupHeader, which attaches the header and the adapter to
        // it.
        listView = view.findViewById(R.id.listView);
        setupHeader();
        loadHistory();
    }

    private void setupHeader() {
        // Inflated with no parent because addHeaderView attaches it to the list.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_header, null);
        historyLayout = header.findViewById(R.id.layoutHistory);
        keywordLayout = header.findViewById(R.id.fixLayout);
        header.findViewById(R.id.tvClearData).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearDialog();
            }
        });

        for (int i = 0; i < HouseConstants.contractStatusNames.length; i++) {

            TextView textView = new TextView(getContext());
            textView.setText(HouseConstants.contractStatusNames[i]);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_F34B4B));
            textView.setTextSize(12);
            textView.setBackgroundResource(R.drawable.shape_corner25_red_stroke);
            textView.setPadding(30, 15, 30, 15);
            // The tag is the index plus one, so the first status name passes 1 to selectTab.
            textView.setTag(i + 1);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tab switch happens only when the host is a SearchHouseActivity; in any
                    // other host the tap does nothing.
                    if (getActivity() instanceof SearchHouseActivity) {
                        int pos = (int) v.getTag();
                        ((SearchHouseActivity) getActivity()).selectTab(pos);
                    }
                }
            });


            keywordLayout.addView(textView);
        }

        listView.addHeaderView(header);
        historyAdapter = new HouseSearchAdapter(getActivity());
        listView.setAdapter(historyAdapter);
        historyAdapter.setOnDeleteListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // position 0 is the header view
                if (i > 0) {
                    // Positions are shifted by one for the header, e.g. the first history row at
                    // position 1 reads item 0; the keyword is recorded again before the search
                    // runs.
                    String item = historyAdapter.getItems().get(i - 1);
                    historyStore.addRecord(item);
                    performSearch(item);
                }
            }
        });
    }

    private void showClearDialog() {
        DialogHelper.showReleaseDialog(getActivity(), "清除历史", "确定清楚全部搜索历史记录", "取消",
                "确定", new DialogHelper.ReleaseDialogListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onClickConfirm() {
                        // Clearing hides the history section, empties the adapter and wipes the
                        // stored records.
                        historyLayout.setVisibility(View.GONE);
                        historyAdapter.setItems(null);
                        historyStore.clearRecords();
                    }

                    @Override
                    public int getMessageColor() {
                        return getResources().getColor(R.color.black_text);
                    }

                    @Override
                    public int getConfirmColor() {
                        return getResources().getColor(R.color.red_main);
                    }
                });
    }

    public void saveKeyword(String keyword) {
        historyStore.addRecord(keyword);
    }

    /**
     * Does nothing when the host is not a SearchHouseActivity.
     */
    public void performSearch(String keyword) {
        if (getActivity() instanceof SearchHouseActivity) {
            ((SearchHouseActivity) getActivity()).search(keyword);
        }
    }

    public void loadHistory() {
        // The store is created once and reused on later calls; onDestroy closes it.
        if (historyStore == null) {
            historyStore = new RecordStore();
        }
        ArrayList<String> items = historyStore.getRecords();
        // An empty history hides the whole history section, including the clear button in the
        // header.
        if (items.size() == 0) {
            historyLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
            historyAdapter.setItems(items);
        }
    }

    @Override
    public void onDelete(int position, String result) {
        // The record is removed from the store by value and from the adapter's list by position,
        // so the position must index getItems; the edited list is then passed back to setItems.
        historyStore.removeRecord(result);
        ArrayList<String> items = historyAdapter.getItems();
        items.remove(position);
        if (items.size() == 0) {
            historyLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
        }

        historyAdapter.setItems(items);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The store is null when loadHistory never ran.
        if (historyStore != null) {
            historyStore.close();
        }
    }
}

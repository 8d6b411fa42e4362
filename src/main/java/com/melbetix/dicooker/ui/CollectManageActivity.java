/*
 * Lets the user manage their saved recipe menus in two lists: menus already added, which can be
 * deleted by swipe or reordered by long-press drag, and menus waiting to be added. onCreate reads
 * the phone number, builds both lists and fetches data; getRecyclerData splits the server reply by
 * its collect flag between the two adapters and the waitList and list fields. Adding, deleting and
 * saving the order all send a request through setMenu, which shows the server's result text and
 * fetches both lists again. The phone number must be read before the first fetch, because every
 * URL is built from it.
 */
package com.melbetix.dicooker.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.adapter.coolectmanageadapter.CollectManageAddAdapter;
import com.melbetix.dicooker.adapter.coolectmanageadapter.CollectManageAddedAdapter;
import com.melbetix.dicooker.bean.CollectionManageBean;
import com.melbetix.dicooker.bean.ResultBean;
import com.melbetix.dicooker.bean.SaveMenuOrderBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.HelpUtils;
import com.melbetix.dicooker.net.OkHttpManager;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.utils.SetImmearBar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Request;

/**
 * Implements the adapters' callbacks. A delete tap only opens the row's swipe menu, and an add tap
 * sends an add request for that row.
 */
public class CollectManageActivity extends AppCompatActivity implements
        CollectManageAddedAdapter.SetDeleteClickListener,//设置删除的监听
        CollectManageAddAdapter.SetAddCookMenuClickListener {//设置添加的监听事件

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.added_recycler_view)
    SwipeMenuRecyclerView addedRecyclerView;
    @BindView(R.id.add_recycler_view)
    SwipeMenuRecyclerView waitAddRecyclerView;

    private List<CollectionManageBean> manageBeanList;
    /**
     * Holds the menu list of the entry whose collect value is "0". Positions here must match the
     * rows of waitAddAdapter, because setOnAddClickListener looks rows up by index.
     */
    private List<CollectionManageBean.DataBean.MenuListBean> waitList;  //待添加的
    private List<String> stringList;
    private List<CollectionManageBean.DataBean> menuList;
    /**
     * Holds the menu list of the entries whose collect value is not "0". Drags swap its elements
     * in place, so its order is the order that saveMenuOrder sends.
     */
    private List<CollectionManageBean.DataBean.MenuListBean> list;     //收藏的
    private CollectionManageBean.DataBean menuBean;
    private CollectionManageBean manageBean;
    private CollectManageAddAdapter waitAddAdapter;                   //待添加的菜谱
    private CollectManageAddedAdapter addedAdapter;
    private String phone;
    private String order;
    private SaveMenuOrderBean menuOrderBean;
    private ArrayList<SaveMenuOrderBean> saveList;
    private String[] location;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_manage);
        ButterKnife.bind(this);
        BaseApplication.getInstance().addActivity(this);


        initStatueBar();

        setUserData();

        initRecyclerView();

        setData();

        setListeners();
    }


    /**
     * Runs before initRecyclerView, which starts the first fetch with this phone number in its
     * URL.
     */
    private void setUserData() {
        phone = HelpUtils.getPhoneNumber(getApplicationContext());
    }

    /**
     * Gives the fields empty lists, so the listeners and saveMenuOrder see no rows until a fetch
     * replaces waitList and list.
     */
    private void setData() {
        manageBeanList = new ArrayList<>();
        waitList = new ArrayList<>();
        list = new ArrayList<>();
    }

    private void initRecyclerView() {
        waitAddAdapter = new CollectManageAddAdapter(this);
        waitAddRecyclerView.setAdapter(waitAddAdapter);
        waitAddRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        addedAdapter = new CollectManageAddedAdapter(this);
        // The swipe creator and click listener are attached before the adapter, so every row gets
        // a delete menu.
        addedRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        addedRecyclerView.setSwipeMenuItemClickListener(addEdMenuListener);
        addedRecyclerView.setAdapter(addedAdapter);
        addedRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        addedRecyclerView.setLongPressDragEnabled(true);  //打开拖动
        addedRecyclerView.smoothCloseMenu();

        // Starts the first load once both adapters are in place, since the reply is pushed
        // straight into them.
        getRecyclerData();

    }


    /**
     * Keeps list in step with what is on screen while a row is dragged. Each step swaps two
     * neighbours: dragging A down through [A,B,C] gives [B,A,C] and then [B,C,A].
     */
    private OnItemMoveListener addEdMoveListener = new OnItemMoveListener() {

        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            // A row cannot be dropped onto a row of a different view type.
            if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
                return false;
            }
            //获取拖动的起始位置和目标位置
            int fromPosition = srcHolder.getAdapterPosition();
            int toPosition = targetHolder.getAdapterPosition();

            Collections.swap(list, fromPosition, toPosition);
            addedAdapter.notifyItemMoved(fromPosition, toPosition);
            // Rebinds every row after a move, so any position a row captured when it was bound
            // matches its new place.
            addedAdapter.notifyItemRangeChanged(0, list.size());
            return true;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

        }
    };

    /**
     * Handles a tap on the swipe menu's delete item. The adapter position indexes list to find the
     * menu id that the delete URL carries.
     */
    private SwipeMenuItemClickListener addEdMenuListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the menu before the request, so the row no longer shows as open when the
            // lists reload.
            menuBridge.closeMenu();
            int adapterPosition = menuBridge.getAdapterPosition();
            // menuId 执行删除的操作
            String url = DicookUrl.deletMenuUrl(list.get(adapterPosition).getMenuId(), phone);
            setMenu(url);
        }
    };

    /**
     * Gives each row, whatever its view type, one red "删除" item on the right, sized from dimension
     * resources.
     */
    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int height = (int) getResources().getDimension(R.dimen.y88);
            int width = (int) getResources().getDimension(R.dimen.x144);

            SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext())
                    .setHeight(height)
                    .setWidth(width)
                    .setText("删除")
                    .setBackgroundColor(Color.RED)
                    .setTextColor(Color.WHITE);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * 设置监听
     */
    private void setListeners() {
        //recycler view 删除的监听
        addedAdapter.setOnDeleteListener(this);

        // Drags reach addEdMoveListener, which keeps list in step with the rows.
        addedRecyclerView.setOnItemMoveListener(addEdMoveListener);

        // The adapter reports a touch on a row's drag handle, and the drag starts from that
        // holder.
        addedAdapter.setDragListener(new CollectManageAddedAdapter.SetOnDragClickListener() {
            @Override
            public void setDragListener(int position, RecyclerView.ViewHolder viewHolder) {
                addedRecyclerView.startDrag(viewHolder);
            }
        });

        //设置添加的监听事件
        waitAddAdapter.setOnAddListener(this);
    }

    private void initStatueBar() {
        //沉浸式状态栏
        SetImmearBar.initTranslucentStatus(this);
    }

    /**
     * The back button closes the screen, and save sends the current order of the added list.
     */
    @OnClick({R.id.back, R.id.save_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save_menu:
                saveMenuOrder();
                break;
        }
    }

    @Override
    public void setOnDeleteClickListener(int position) {
        // Only slides the row's menu open; the request is sent when its delete item is tapped.
        addedRecyclerView.smoothOpenRightMenu(position);  //点击让其侧滑
    }

    @Override
    public void setOnAddClickListener(int position) {
        // Uses the menu id at this position in waitList and the phone number, then reloads both
        // lists through setMenu.
        String url = DicookUrl.addMenuUrl(waitList.get(position).getMenuId(), phone);
        setMenu(url);
    }

    /**
     * 获取 RecyclerView 底下的数据
     */
    public void getRecyclerData() {
        // Fetches both lists for this phone number. A failed request changes nothing, and an empty
        // reply is ignored.
        String url = DicookUrl.collectManageUrl(phone);
        OkHttpManager.getInstance().getNet(url, new OkHttpManager.ResultCallback() {
            @Override
            public void onFailed(Request request, IOException e) {

            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();
                    manageBean = gson.fromJson(result, CollectionManageBean.class);

                    if (manageBean != null) {
                        // Each data entry goes to one adapter by its collect flag. If several
                        // entries share a flag, each is given to its adapter, but the field keeps
                        // only the last one's list.
                        for (int i = 0; i < manageBean.getData().size(); i++) {
                            menuBean = manageBean.getData().get(i);
                            if (menuBean.getCollect().equals("0")) {//未添加菜谱的数据
                                waitAddAdapter.AddWaitData(menuBean.getMenuList());
                                waitList = menuBean.getMenuList();
                            } else { //添加菜谱成功的数据
                                addedAdapter.addDate(menuBean.getMenuList());
                                list = menuBean.getMenuList();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * @param url 设置添加 未添加的数据
     */
    public void setMenu(String url) {
        // Sends an add, delete or order request. On success it shows the server's result string as
        // a toast and reloads both lists; on failure nothing happens.
        OkHttpManager.getInstance().getNet(url, new OkHttpManager.ResultCallback() {
            @Override
            public void onFailed(Request request, IOException e) {

            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                ResultBean cookMenuBean = gson.fromJson(response, ResultBean.class);
                String result = cookMenuBean.getResult();
                Toast.makeText(CollectManageActivity.this, result, Toast.LENGTH_SHORT).show();

                getRecyclerData();
            }
        });
    }

    /**
     * 拖放后 保存位置的数据
     */
    public void saveMenuOrder() {
        // Pairs each menu id with its index in list as a string. Two menus, A then B, become beans
        // with locations "0" and "1", which are serialized as a JSON array.
        location = new String[list.size()];
        saveList = new ArrayList<>();
        stringList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            menuOrderBean = new SaveMenuOrderBean();
            menuOrderBean.setMenuId(list.get(i).getMenuId());
            menuOrderBean.setMenuLocation(i + "");
            saveList.add(menuOrderBean);
        }
        Gson gson = new Gson();
        String toJson = gson.toJson(saveList);

        try {
            // The JSON is encoded as UTF-8 so that its quotes and brackets can travel inside the
            // request URL.
            String encode = URLEncoder.encode(toJson, "UTF-8");
            String replaceAll = encode.replaceAll(" ", "%20");


            String url = DicookUrl.saveMenuOrder(phone, replaceAll);
            setMenu(url);
        } catch (UnsupportedEncodingException e) {
            // If the encoding is not supported, no request is sent.
            e.printStackTrace();
        }

    }
}

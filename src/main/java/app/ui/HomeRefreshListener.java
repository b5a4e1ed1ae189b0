/*
 * Swipe-to-refresh handler for the home screen that requests fresh user info through the view
 * model's account repository and reloads remote-control data.
 */
package app.ui;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.main.MainViewModel;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.remote.control.main.UserInfoConsumer;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MainActivity activity;

    public HomeRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        MainViewModel viewModel = this.activity.viewModel;
        // 重新获取用户信息，再刷新遥控数据
        viewModel.accountRepository.getUserInfo().subscribe(new UserInfoConsumer(viewModel));
        // This call is made right after subscribing, not inside the consumer, so the
        // remote-control reload does not wait for the user info result.
        this.activity.viewModel.loadRemoteControl();
    }
}

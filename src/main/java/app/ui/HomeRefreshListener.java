package app.ui;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.main.MainViewModel;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.refresh.RefreshResultCallback;

/**
 * A pull-to-refresh reloads the user info and the remote control data.
 */
public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MainActivity activity;

    public HomeRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        MainViewModel viewModel = this.activity.viewModel;
        // 重新获取用户信息，再刷新遥控数据
        viewModel.userRepository.getUserInfo().p(new RefreshResultCallback(viewModel), h.a.s.b.a.e, h.a.s.b.a.c, h.a.s.b.a.d);
        // Issued right after the user info request, without waiting for its result.
        this.activity.viewModel.loadRemoteControl();
    }
}

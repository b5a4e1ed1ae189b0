package ai.solvovex.remotecontrol.main;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.base.BoneActivity;

import android.content.Intent;
import android.os.Bundle;

import h.a.m_2;
import h.a.q.b;
import h.a.s.e.b.e_2;
import h.a.s.e.b.p;
import h.a.v.a;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class Akeeta_SplashActivity extends BoneActivity {

    public b disposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492921);
        // only continue when this activity is the root of its task
        if (!isTaskRoot()) {
            finish();
            return;
        }
        p<String> source = new p<>("");
        TimeUnit unit = TimeUnit.SECONDS;
        m_2 scheduler = a.a_4;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // emit once after a two second delay
        disposable = new e_2<>(source, 2L, unit, scheduler, false)
                .p(s -> {
                    startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    finish();
                }, h.a.s.b.a.e, h.a.s.b.a.c, h.a.s.b.a.d);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

}

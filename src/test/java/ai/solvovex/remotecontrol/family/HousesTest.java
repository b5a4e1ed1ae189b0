/*
 * Exercises switching between, listing, creating, renaming, deleting and leaving houses under
 * Robolectric, with a CloudServer answering from a CloudModel the tests seed and read back. signIn
 * seeds two accounts and three houses, stores the login, the current house and the user id, and
 * runs the splash, so every test starts from a restored session. Screens are chained by building
 * each activity from the intent its predecessor started and, where a flow returns a result,
 * relaying it with receiveResult. manage() and settings(manage) open the common screens and wait
 * for their data. row() lays out a list so a house's row can be clicked, and assertRefused checks
 * that a refused delete shows a dialog and sends no request.
 */
package ai.solvovex.remotecontrol.family;

import static ai.solvovex.remotecontrol.MainLooperWait.await;
import static ai.solvovex.remotecontrol.MainLooperWait.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.data.model.Akeeta_SimpleFamilyModel;
import ai.solvovex.remotecontrol.common.Akeeta_CommonRenameActivity;
import ai.solvovex.remotecontrol.main.Akeeta_SplashActivity;
import ai.solvovex.remotecontrol.model.ResponseModel;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrovo.argracesdk.ArgStorage;
import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;
import com.dorrovo.argracesdk.family.entity.ArgHouseMember;
import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.google.gson.Gson;

import app.core.base.family.AppState;
import app.ui.util.AppDataUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.CloudModel;
import standin.CloudServer;

/**
 * Houses, signed in against the cloud stand-in as the owner of "Home" (room Living) and
 * "Cabin", and a member of "Beach".
 */
@RunWith(RobolectricTestRunner.class)
public class HousesTest {

    /**
     * ME is the signed-in user; FRIEND owns Beach and is a member of Home.
     */
    private static final String ME = "13800000000", FRIEND = "13900000000";

    private MainApplication app;

    private CloudServer cloud;

    /**
     * Model houses the tests check after each flow: Home (owned, one room), Cabin (owned, no
     * rooms) and Beach (joined).
     */
    private CloudModel.House home, cabin, beach;

    @Before
    public void signIn() throws Exception {
        app = (MainApplication) RuntimeEnvironment.getApplication();
        cloud = new CloudServer().start().useIn(app);
        // Kept for its id, which is stored as the logged-in user id below.
        CloudModel.Account account = cloud.model.addAccount(ME, "secret");
        // Sam is FRIEND's nickname.
        cloud.model.addAccount(FRIEND, "secret").nickName = "Sam";
        home = cloud.model.addHouse(ME, "Home");
        // Living gives Home one room, which makes it undeletable in
        // theLastOwnHouseOrOneWithRoomsIsNotDeleted.
        home.addRoom("Living");
        home.members.add(FRIEND);
        cabin = cloud.model.addHouse(ME, "Cabin");
        // Beach belongs to FRIEND and gets two rooms, which become MainActivity's tabs after
        // switching to it.
        beach = cloud.model.addHouse(FRIEND, "Beach");
        beach.addRoom("Deck");
        beach.addRoom("Porch");
        beach.members.add(ME);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
        // Utils.init has to run before SPUtils and AppDataUtils write preferences, because they
        // work through the application it registers.
        Utils.init(app);
        SPUtils.getInstance("Utils").put("KEY_LOCALE", "en$US");
        AppDataUtils.savePhoneCode("+44");
        ArgAuthorization authorization = new ArgAuthorization();
        authorization.setUserName(ME);
        authorization.setAccessToken(cloud.model.signIn(ME));
        new ArgStorage().saveEncryptData("STORAGE_LOGIN_USER", new Gson().toJson(authorization));
        // commit() writes synchronously, so the value is there before the splash runs.
        app.getSharedPreferences("LOGIN_USER_CONFIG", Context.MODE_PRIVATE).edit().putLong("LOGIN_USER_ID", account.id).commit();
        // the user was last in Home (what the application restores at its start)
        app.getSharedPreferences("HOME_CONFIG", Context.MODE_PRIVATE).edit().clear().putString("CURRENT_HOUSE_ID", home.houseId).commit();
        // AppState is a singleton that outlives each test, so it is reset to match HOME_CONFIG,
        // with houses null so no list from an earlier test remains.
        AppState.getInstance().currentHouse = new ArgHouseInfo();
        AppState.getInstance().currentHouse.setHouseId(home.houseId);
        AppState.getInstance().houses = null;
        // the launcher's way in: the splash restores the stored session
        Robolectric.buildActivity(Akeeta_SplashActivity.class).setup();
    }

    @After
    public void tearDown() throws Exception {
        cloud.shutdown();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void switchingToAJoinedHouseShowsItAtHomeAndKeepsIt() throws Exception {
        // MainActivity is built from the intent the splash started in signIn.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(app, MainActivity.class)).setup().get();
        await(() -> "Home".contentEquals(main.binding.tvTitle.getText()));

        main.binding.clFamilySetting.performClick();
        // The switch screen is told which house is current.
        Intent pick = started(app, Akeeta_SwitchFamilyActivity.class);
        assertEquals(home.houseId, pick.getStringExtra("familyID"));
        Akeeta_SwitchFamilyActivity switcher = Robolectric.buildActivity(Akeeta_SwitchFamilyActivity.class, pick).setup().get();
        await(() -> names(switcher.joinedAdapter).equals(Arrays.asList("Beach")));
        // The current house is the selected row in the own-houses list.
        assertEquals(names(switcher.myselfAdapter).indexOf("Home"), switcher.myselfAdapter.selectedPosition);
        row(switcher.binding.rvFamilyJoinedList, switcher.joinedAdapter, "Beach").performClick();
        assertTrue(switcher.isFinishing());
        // The default is true, so this passes only if the switch wrote false for a joined house.
        assertFalse(app.getSharedPreferences("HOME_CONFIG", Context.MODE_PRIVATE).getBoolean("IS_SELF_OWNER", true));

        // Hands the switcher's result back to MainActivity, as Android would when it returns.
        shadowOf(main).receiveResult(pick, shadowOf(switcher).getResultCode(), shadowOf(switcher).getResultIntent());
        // The title and the room tabs both follow the switched house.
        await(() -> "Beach".contentEquals(main.binding.tvTitle.getText()) && tabs(main).containsAll(Arrays.asList("Deck", "Porch")));
        // The choice is persisted, so the app would reopen in Beach.
        assertEquals(beach.houseId, app.getSharedPreferences("HOME_CONFIG", Context.MODE_PRIVATE).getString("CURRENT_HOUSE_ID", null));
    }

    @Test
    public void manageListsOwnAndJoinedHousesAndAHouseShowsItsMembers() throws Exception {
        Akeeta_FamilyManageActivity manage = manage();
        assertEquals(View.VISIBLE, manage.binding.rvFamilyJoinedList.getVisibility());
        // Home shows "1 room"; Cabin below shows "0 room", the same wording for zero.
        assertEquals("1 room", text(row(manage.binding.rvFamilyMyselfList, manage.myselfAdapter, "Home"), R.id.tv_room_count));
        assertEquals("0 room", text(row(manage.binding.rvFamilyMyselfList, manage.myselfAdapter, "Cabin"), R.id.tv_room_count));

        row(manage.binding.rvFamilyMyselfList, manage.myselfAdapter, "Home").performClick();
        Akeeta_FamilySettingsActivity settings = settings(manage);
        await(() -> settings.memberAdapter.getData().size() == 2);
        assertEquals("Home", settings.binding.tvFamilyName.getText().toString());
        List<ArgHouseMember> members = settings.memberAdapter.getData();
        // The owner is listed before the member.
        assertEquals(Arrays.asList(ME, FRIEND), Arrays.asList(members.get(0).getUsername(), members.get(1).getUsername()));
        // The first member, the owner, has type 0.
        assertEquals(0, members.get(0).getType());
        // On an own house, delete is offered and leave is not.
        assertEquals(View.VISIBLE, settings.binding.btnFamilyDelete.getVisibility());
        assertEquals(View.GONE, settings.binding.btnFamilyLeave.getVisibility());
    }

    @Test
    public void aNewHouseIsCreatedAndListed() throws Exception {
        Akeeta_FamilyManageActivity manage = manage();
        shadowOf(manage).clickMenuItem(R.id.menu_item_add_family);
        // Kept so the creation result can be relayed to this screen.
        Intent add = shadowOf(manage).getNextStartedActivity();
        Akeeta_NewFamilyActivity create = Robolectric.buildActivity(Akeeta_NewFamilyActivity.class, add).setup().get();
        // A name of only spaces keeps the save option disabled.
        create.binding.cetNewFamilyName.setText("   ");
        assertFalse(create.binding.tbToolbar.optionTextView.isEnabled());
        create.binding.cetNewFamilyName.setText("Lodge");
        create.binding.tbToolbar.optionTextView.performClick();
        await(create::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());

        // The result carries no data; RESULT_OK alone must make the list reload.
        shadowOf(manage).receiveResult(add, Activity.RESULT_OK, null);
        await(() -> names(manage.myselfAdapter).contains("Lodge"));
    }

    @Test
    public void aRenamedHouseShowsItsNewNameInItsSettingsAndTheList() throws Exception {
        Akeeta_FamilyManageActivity manage = manage();
        row(manage.binding.rvFamilyMyselfList, manage.myselfAdapter, "Home").performClick();
        // peek leaves the intent queued, so the next line builds settings from the same one, and
        // open is kept to relay settings' result to manage later.
        Intent open = shadowOf(manage).peekNextStartedActivity();
        ActivityController<Akeeta_FamilySettingsActivity> controller = Robolectric.buildActivity(Akeeta_FamilySettingsActivity.class, shadowOf(manage).getNextStartedActivity()).setup();
        Akeeta_FamilySettingsActivity settings = controller.get();
        await(() -> "Home".contentEquals(settings.binding.tvFamilyName.getText()));

        settings.binding.clFamilyNameRoot.performClick();
        Intent edit = shadowOf(settings).getNextStartedActivity();
        Akeeta_CommonRenameActivity rename = Robolectric.buildActivity(Akeeta_CommonRenameActivity.class, edit).setup().get();
        // Save starts disabled until a new name is typed.
        assertFalse(rename.binding.tbToolbar.optionTextView.isEnabled());
        rename.binding.cetCommonName.setText("Flat");
        rename.binding.tbToolbar.optionTextView.performClick();
        await(rename::isFinishing);
        // The cloud holds the new name before any result reaches the settings screen.
        assertEquals("Flat", home.name);

        // Pausing, delivering the result, then resuming follows Android's order when an activity
        // on top returns.
        controller.pause();
        shadowOf(settings).receiveResult(edit, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        controller.resume();
        await(() -> "Flat".contentEquals(settings.binding.tvFamilyName.getText()));
        // Going back sets settings' result, relayed to manage on the next line so its list
        // reloads.
        settings.onBackPressed();
        shadowOf(manage).receiveResult(open, shadowOf(settings).getResultCode(), null);
        await(() -> names(manage.myselfAdapter).contains("Flat"));
    }

    @Test
    public void anOwnEmptyHouseIsDeletedAndAJoinedOneLeft() throws Exception {
        Akeeta_FamilyManageActivity manage = manage();
        row(manage.binding.rvFamilyMyselfList, manage.myselfAdapter, "Cabin").performClick();
        Akeeta_FamilySettingsActivity cabinSettings = settings(manage);
        // Cabin has no rooms and is one of two own houses, so deletion goes ahead to the
        // confirmation popup.
        cabinSettings.binding.btnFamilyDelete.performClick();
        // The label check makes sure the confirm button belongs to the Delete popup.
        confirm(cabinSettings.deletePopup.getContentView(), "Delete");
        await(cabinSettings::isFinishing);
        assertNull(cloud.model.houses.get(cabin.houseId));
        // The popup is dismissed once the delete completes.
        assertFalse(cabinSettings.deletePopup.isShowing());

        row(manage.binding.rvFamilyJoinedList, manage.joinedAdapter, "Beach").performClick();
        Akeeta_FamilySettingsActivity beachSettings = settings(manage);
        // A joined house offers leave but not delete.
        assertEquals(View.VISIBLE, beachSettings.binding.btnFamilyLeave.getVisibility());
        assertEquals(View.GONE, beachSettings.binding.btnFamilyDelete.getVisibility());
        beachSettings.binding.btnFamilyLeave.performClick();
        confirm(beachSettings.leavePopup.getContentView(), "Leave");
        await(beachSettings::isFinishing);
        assertFalse(beach.members.contains(ME));
        assertFalse(beachSettings.leavePopup.isShowing());
    }

    @Test
    public void theLastOwnHouseOrOneWithRoomsIsNotDeleted() throws Exception {
        Akeeta_FamilyManageActivity manage = manage();
        row(manage.binding.rvFamilyMyselfList, manage.myselfAdapter, "Home").performClick();
        Akeeta_FamilySettingsActivity withRooms = settings(manage);
        // Home still has its Living room.
        assertRefused(withRooms, R.string.family_has_rooms);

        // With Home gone from the model, its detail request fails.
        cloud.model.houses.remove(home.houseId);
        // the detail of a house that is gone fails, and that ends the loading
        Intent gone = new Intent(app, Akeeta_FamilySettingsActivity.class).putExtra("familyID", home.houseId).putExtra("isSelfOwner", true);
        Akeeta_FamilySettingsActivity failed = Robolectric.buildActivity(Akeeta_FamilySettingsActivity.class, gone).setup().get();
        await(() -> failed.viewModel.familyDetailLiveData.getValue().status == ResponseModel.STATUS_FAILURE);
        // The failure has to remove the loading fragment, or the screen would stay blocked.
        assertNull(failed.getSupportFragmentManager().findFragmentByTag("loadingFragment"));
        // myselfFamilyCount of 1 tells the screen Cabin is the user's only own house.
        Intent lastOne = new Intent(app, Akeeta_FamilySettingsActivity.class).putExtra("familyID", cabin.houseId)
                .putExtra("myselfFamilyCount", 1).putExtra("isSelfOwner", true);
        Akeeta_FamilySettingsActivity last = Robolectric.buildActivity(Akeeta_FamilySettingsActivity.class, lastOne).setup().get();
        await(() -> "Cabin".contentEquals(last.binding.tvFamilyName.getText()));
        assertRefused(last, R.string.family_last_one);
        // The refusal left Cabin in the model.
        assertNotNull(cloud.model.houses.get(cabin.houseId));
    }

    /** Delete shows the dialog that tells why, and sends nothing. */
    private void assertRefused(Akeeta_FamilySettingsActivity settings, int why) throws Exception {
        // Waits for the detail load so the check does not race it, then notes the request count.
        await(() -> settings.memberAdapter.getData().size() > 0);
        int sent = cloud.requestCount();
        settings.binding.btnFamilyDelete.performClick();
        // Runs the posted work so the dialog fragment is committed before it is looked up.
        ShadowLooper.idleMainLooper();
        CommonDialog dialog = (CommonDialog) settings.getSupportFragmentManager().findFragmentByTag("removeFamilyDialog");
        assertEquals(app.getString(why), text(dialog.contentView, R.id.tv_title));
        // The confirmation popup is never created on a refusal.
        assertNull(settings.deletePopup);
        assertEquals(sent, cloud.requestCount());
    }

    /** The popup's confirm button, by its label. */
    private static void confirm(View popup, String label) {
        // Fails if the label differs, so a wrong popup is not confirmed.
        TextView button = popup.findViewById(R.id.iv_popup_guide_ir_download_confirm);
        assertEquals(label, button.getText().toString());
        button.performClick();
    }

    /** Manage, opened from the switch screen, with both lists loaded. */
    private Akeeta_FamilyManageActivity manage() throws Exception {
        // The switch screen is opened as MainActivity would open it, for Home.
        Intent pick = new Intent(app, Akeeta_SwitchFamilyActivity.class).putExtra("familyID", home.houseId).putExtra("familyName", "Home");
        Akeeta_SwitchFamilyActivity switcher = Robolectric.buildActivity(Akeeta_SwitchFamilyActivity.class, pick).setup().get();
        switcher.binding.btnFamilyManage.performClick();
        Akeeta_FamilyManageActivity manage = Robolectric.buildActivity(Akeeta_FamilyManageActivity.class, shadowOf(switcher).getNextStartedActivity()).setup().get();
        await(() -> names(manage.myselfAdapter).containsAll(Arrays.asList("Home", "Cabin")) && names(manage.joinedAdapter).equals(Arrays.asList("Beach")));
        // Exactly two own houses: Home and Cabin, with none left over from the other tests.
        assertEquals(2, manage.myselfAdapter.getItemCount());
        return manage;
    }

    /** The settings screen that manage opened, with its detail loaded. */
    private Akeeta_FamilySettingsActivity settings(Akeeta_FamilyManageActivity manage) throws Exception {
        // Built from the intent the last row click on manage started.
        Akeeta_FamilySettingsActivity settings = Robolectric.buildActivity(Akeeta_FamilySettingsActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        await(() -> settings.memberAdapter.getData().size() > 0);
        return settings;
    }

    /**
     * Each adapter item is cast to Akeeta_SimpleFamilyModel; any other item type throws
     * ClassCastException.
     */
    private static List<String> names(BaseQuickAdapter<?, ?> adapter) {
        List<String> names = new ArrayList<>();
        for (Object family : adapter.getData()) {
            names.add(((Akeeta_SimpleFamilyModel) family).getName());
        }
        return names;
    }

    /** The list's row of that house, laid out. */
    private static View row(RecyclerView list, BaseQuickAdapter<?, ?> adapter, String name) {
        // A name not in the list gives -1, no view holder is found and the next access throws a
        // NullPointerException.
        int position = names(adapter).indexOf(name);
        // A 1080 wide list, up to 1920 tall, is measured and laid out so its rows get view
        // holders; without layout none exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Collects the text of every MainActivity tab in order, one per room of the current house.
     */
    private static List<String> tabs(MainActivity home) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < home.binding.tabLayout.getTabCount(); i++) {
            names.add(String.valueOf(home.binding.tabLayout.getTabAt(i).getText()));
        }
        return names;
    }

}

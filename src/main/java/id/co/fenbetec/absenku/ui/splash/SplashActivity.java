/*
 * Splash screen that asks the presenter which of three start paths applies, then leaves for
 * another screen. Each path first shows the stored user's logo, or hides the powered-by area when
 * there is none. With a stored user, the launch intent's type and id extras lead straight to a
 * matching detail screen. Otherwise the master, welcome or login screen opens after a two-second
 * delay. It also reacts to results that come back under the update request code.
 */
package id.co.fenbetec.absenku.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.squareup.picasso.Picasso;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.correction.detail.DetailCorrectionActivity;
import id.co.fenbetec.absenku.ui.login.LoginActivity;
import id.co.fenbetec.absenku.ui.overtime.detail.DetailOvertimeActivity;
import id.co.fenbetec.absenku.ui.reimburse.detail.DetailReimburseActivity;
import id.co.fenbetec.absenku.ui.schedule.Detail.ScheduleDetailActivity;
import id.co.fenbetec.absenku.ui.submission.detail.DetailSubmissionActivity;
import id.co.fenbetec.absenku.ui.superior.approval.SuperiorApprovalActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.detail.DetailDaftarActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.add.GalveRoActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.create.CreateTracingActivity;
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity;
import id.co.fenbetec.absenku.ui.welcomepage.WelcomeActivity;

import app.ui.base.BaseActivity;

import splash.SplashPresenter;
import splash.SplashView;

import java.util.HashMap;

import javax.inject.Inject;

public final class SplashActivity extends BaseActivity implements SplashView {

    /**
     * Set by injection rather than built here; onCreate calls it straight away, so injection must
     * be done by then.
     */
    @Inject
    public SplashPresenter presenter;

    /**
     * Maps view id to view and is created lazily by _$_findCachedViewById on first use.
     */
    public HashMap<Integer, View> _$_findViewCache;

    /**
     * Request code that onActivityResult matches results against; results with any other code get
     * only the super call.
     */
    public final int updateRequestCode = 2;
    /**
     * Starts at 1, so a successful result reports success. At 0, a cancelled or failed result
     * re-runs checkSession so the splash still moves on.
     */
    public int updateStatus = 1;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // The layout must be set before any view lookup, because every start path reads img_logo
        // and img_powered_by from it.
        setContentView(R.layout.activity_splash);

        // The view is attached before checkSession, which answers by calling one of showLoading23,
        // hideLoading26 or navigateToDashboard on the view.
        presenter.attachView(this);
        presenter.checkSession();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == updateRequestCode) {
            switch (resultCode) {
                case RESULT_OK:
                    if (updateStatus == 1) {
                        Toast.makeText(this, "Update success", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "Update started", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case RESULT_CANCELED:
                    if (updateStatus == 0) presenter.checkSession();
                    Toast.makeText(this, "Update cancel", Toast.LENGTH_SHORT).show();
                    break;
                case RESULT_FIRST_USER:
                    if (updateStatus == 0) presenter.checkSession();
                    Toast.makeText(this, "Update failed", Toast.LENGTH_SHORT).show();
                    break;
                // Any other result code, such as a custom value above RESULT_FIRST_USER, counts as
                // a failure and does not re-check the session.
                default:
                    Toast.makeText(this, "Update failed", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Runs when no user is stored and the welcome flag is not set: after the logo step it opens
     * the welcome screen two seconds later and closes the splash.
     */
    @Override
    public void showLoading23() {
        UserDto user = presenter.getUser();
        String logo = user != null ? user.getLogo() : null;
        // Null and empty logos both count as no logo, so the powered-by container is hidden and
        // nothing is loaded; for example, a logo of "" has length 0 and takes this branch.
        if (logo == null || logo.length() == 0) {
            LinearLayoutCompat img_powered_by = (LinearLayoutCompat) _$_findCachedViewById(R.id.img_powered_by);
            img_powered_by.setVisibility(View.GONE);
        } else {
            UserDto logoUser = presenter.getUser();
            // Picasso loads the logo URL asynchronously into img_logo, and the callback only
            // receives the outcome.
            Picasso.get().load(logoUser != null ?
                    logoUser.getLogo() : null).
                    into((AppCompatImageView) _$_findCachedViewById(R.id.img_logo) , new SplashLogoCallback());
        }
        // A Handler created with no arguments posts to the looper of the current thread; the 2000
        // ms delay keeps the splash visible for two seconds before finish removes it from the back
        // stack.
        new android.os.Handler().postDelayed(
                () -> {
                    startActivity(new Intent(SplashActivity.this, WelcomeActivity.class));
                    finish();
                }, 2000);

    }

    /**
     * Runs when a user is stored. After the logo step, the type extra picks a screen and the id
     * extra is passed on as its item id; that screen starts at once and the splash finishes with
     * no delay.
     */
    @Override
    public void hideLoading26() {
        UserDto user = presenter.getUser();
        String logo = user != null ? user.getLogo() : null;
        if (logo == null || logo.length() == 0) {

            LinearLayoutCompat img_powered_by = (LinearLayoutCompat) _$_findCachedViewById(R.id.img_powered_by);
            img_powered_by.setVisibility(View.GONE);
        } else {

            UserDto logoUser = presenter.getUser();
            Picasso.get().load(logoUser != null ?
                    logoUser.getLogo() : null).
                    into((AppCompatImageView) _$_findCachedViewById(R.id.img_logo), new UserLogoCallback());
        }

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        // With no extras or no type, the master screen opens after two seconds through mode 1; a
        // type that matches none of the letters below does the same through mode 0.
        if (extras != null && extras.getString("type") != null) {
            if (extras.getString("type").equals("B")) {

                // Each branch acts only when id is present; the extras check inside the call is
                // already known to be true at this point.
                if (extras.getString("id") != null) {
                    startActivity(ScheduleDetailActivity.companion.createIntent(this, extras != null ? extras.getString("id") : null, true));
                    finish();

                }
            } else if (extras.getString("type").equals("G")) {
                if (extras.getString("id") != null) {
                    startActivity(ScheduleDetailActivity.companion.createIntent(this, extras != null ? extras.getString("id") : null, true));
                    finish();
                }
            } else if (extras.getString("type").equals("J")) {
                if (extras.getString("id") != null) {
                    startActivity(DetailOvertimeActivity.IntentBuilder.createIntent$default(DetailOvertimeActivity.Companion, this, extras != null ? extras.getString("id") : null, true, false, 8));
                    finish();
                }
            } else if (extras.getString("type").equals("K")) {
                if (extras.getString("id") != null) {
                    startActivity(DetailOvertimeActivity.IntentBuilder.createIntent$default(DetailOvertimeActivity.Companion, this, extras != null ? extras.getString("id") : null, true, false, 8));
                    finish();
                }
            } else if (extras.getString("type").equals("A")) {
                if (extras.getString("id") != null) {
                    startActivity(DetailSubmissionActivity.Companion.createIntent$default(DetailSubmissionActivity.companion, this, extras != null ? extras.getString("id") : null, false, true, 4));
                    finish();
                }
            } else if (extras.getString("type").equals("D")) {
                if (extras.getString("id") != null) {
                    startActivity(DetailSubmissionActivity.Companion.createIntent$default(DetailSubmissionActivity.companion, this, extras != null ? extras.getString("id") : null, false, true, 4));
                    finish();
                }
            } else if (extras.getString("type").equals("M")) {
                if (extras.getString("id") != null) {
                    startActivity(DetailSubmissionActivity.Companion.createIntent$default(DetailSubmissionActivity.companion, this, extras != null ? extras.getString("id") : null, false, true, 4));
                    finish();
                }
            } else if (extras.getString("type").equals("I")) {
                if (extras.getString("id") != null) {
                    startActivity(DetailCorrectionActivity.Companion.createIntent(this, extras != null ? extras.getString("id") : null, true));
                    finish();
                }
            } else if (extras.getString("type").equals("L")) {
                if (extras.getString("id") != null) {
                    startActivity(DetailCorrectionActivity.Companion.createIntent(this, extras != null ? extras.getString("id") : null, true));
                    finish();
                }
            } else if (extras.getString("type").equals("C")) {
                if (extras.getString("id") != null) {
                    // C and F both open the superior approval screen with the same arguments.
                    startActivity(SuperiorApprovalActivity.Companion.createIntent(SuperiorApprovalActivity.companion, this, extras != null ? extras.getString("id") : null, false, true, 4));
                    finish();
                }
            } else if (extras.getString("type").equals("F")) {
                if (extras.getString("id") != null) {
                    startActivity(SuperiorApprovalActivity.Companion.createIntent(SuperiorApprovalActivity.companion, this, extras != null ? extras.getString("id") : null, false, true, 4));
                    finish();
                }
            } else if (extras.getString("type").equals("H")) {
                if (extras.getString("id") != null) {
                    // For H the id goes to the file viewer together with a fresh UploadFileDto
                    // that has setIbc(true) and an empty URL path.
                    UploadFileDto uploadFileDto = new UploadFileDto();
                    uploadFileDto.setIbc(true);
                    uploadFileDto.setUrlPath("");
                    startActivity(ViewFileActivity.Factory.createIntent(this, uploadFileDto, extras != null ? extras.getString("id") : null, null, true, true));
                    finish();
                }
            } else if (extras.getString("type").equals("O")) {
                if (extras.getString("id") != null) {
                    // O and P both open the reimburse detail screen.
                    startActivity(DetailReimburseActivity.intentBuilder.createIntent(this, extras != null ? extras.getString("id") : null, true));
                    finish();
                }
            } else if (extras.getString("type").equals("P")) {
                if (extras.getString("id") != null) {
                    startActivity(DetailReimburseActivity.intentBuilder.createIntent(this, extras != null ? extras.getString("id") : null, true));
                    finish();
                }
            } else if (extras.getString("type").equals("T")) {
                if (extras.getString("id") != null) {
                    // T and W both open DetailDaftarActivity, titled with the label_detail string
                    // resource.
                    startActivity(DetailDaftarActivity.IntentFactory.createIntent(this, getString(R.string.label_detail), extras != null ? extras.getString("id") : null, true));
                    finish();
                }
            } else if (extras.getString("type").equals("W")) {
                if (extras.getString("id") != null) {
                    startActivity(DetailDaftarActivity.IntentFactory.createIntent(this, getString(R.string.label_detail), extras != null ? extras.getString("id") : null, true));
                    finish();
                }
            } else if (extras.getString("type").equals("U")) {
                if (extras.getString("id") != null) {
                    // U is the only type whose id is parsed as an int: an id of "42" becomes 42,
                    // while a non-numeric id makes Integer.parseInt throw NumberFormatException
                    // before any screen opens.
                    startActivity(GalveRoActivity.Companion.createIntent(this, true,
                            extras != null && (extras.getString("id")) != null ? Integer.parseInt(extras.getString("id")) : null,
                            getString(R.string.label_pcr_result), false));
                    finish();
                }
            } else if (extras.getString("type").equals("V")) {
                if (extras.getString("id") != null) {
                    // V passes the id string to the tracing creation screen unchanged.
                    startActivity(CreateTracingActivity.FACTORY.createIntent(this, extras != null ? extras.getString("id") : null));
                    finish();
                }
            } else {
                new android.os.Handler().postDelayed(new MasterLauncher(0, this), 2000);
            }
        } else {
            new android.os.Handler().postDelayed(new MasterLauncher(1, this), 2000);
        }
    }

    /**
     * Runs when no user is stored but the welcome flag is true: after the logo step it opens the
     * login screen two seconds later and closes the splash.
     */
    @Override
    public void navigateToDashboard() {
        UserDto user = presenter.getUser();
        String logo = user != null ? user.getLogo() : null;
        if (logo == null || logo.length() == 0) {
            LinearLayoutCompat img_powered_by = (LinearLayoutCompat) _$_findCachedViewById(R.id.img_powered_by);
            img_powered_by.setVisibility(View.GONE);
        } else {
            UserDto logoUser = presenter.getUser();
            Picasso.get().load(logoUser != null ? logoUser.getLogo() : null).into((AppCompatImageView) _$_findCachedViewById(R.id.img_logo), new WelcomeLogoCallback());
        }

        new android.os.Handler().postDelayed(
                () -> {
                    startActivity(LoginActivity.Companion.createIntent(SplashActivity.this));
                    finish();
                }, 2000);
    }

    // Looks up a view once and keeps it for later calls with the same id.
    public View _$_findCachedViewById(int viewId) {
        // The map is created on the first lookup, which happens only after setContentView has run.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = _$_findViewCache.get(viewId);
        // A null result is stored as well, but get returns null for it again, so a missing id is
        // looked up with findViewById on every call; a found view such as img_logo is looked up
        // once and then served from the map.
        if (view == null) {
            view = findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }

}

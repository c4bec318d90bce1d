/*
 * Shows an HTML text in a WebView under a title, both read from intent extras once the views are
 * bound; the two strings are also saved and restored across recreation.
 */
package clubs.zerotwo.com.miclubapp.activities.aknowledge;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.ClubesActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_club_text_detail)
public class ClubTextDetailActivity extends ClubesActivity{

    public static final String TEXT_PARAM = "TEXT_PARAM";
    public static final String TITLE_PARAM = "TITLE_PARAM";

    @ViewById
    RelativeLayout parentLayout;

    @ViewById
    WebView body;
    String text;
    String title;

    @AfterViews
    public void init(){
        parentClubLayout = parentLayout;
        // Read in init rather than onCreate, which runs only after the views are bound; a missing
        // extra gives null.
        text = getIntent().getStringExtra(TEXT_PARAM);
        title = getIntent().getStringExtra(TITLE_PARAM);

        setTitle(title);
        setupClubInfo(true, null);
        setupInfo();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(TEXT_PARAM,text);
        outState.putString(TITLE_PARAM,title);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        text = savedInstanceState.getString(TEXT_PARAM);
        title = savedInstanceState.getString(TITLE_PARAM);
    }

    private void setupInfo(){
        // Null or empty text skips loading and leaves the WebView blank; JavaScript is switched on
        // only when there is content to load.
        if (!TextUtils.isEmpty(text)) {
            body.getSettings().setJavaScriptEnabled(true);
            body.loadDataWithBaseURL("", text, "text/html", "UTF-8", "");
        }
    }


}

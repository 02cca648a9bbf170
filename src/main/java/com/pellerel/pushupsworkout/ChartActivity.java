/*
 * Shows saved workout history. It reads every row through DBHelper.getAllHistory, reverses that
 * list, and binds it to the ListView through MyCustomBaseAdapterSecond. A banner ad is loaded into
 * the linear_add container. The back icon starts a fresh HomeActivity with a custom animation.
 */
package com.pellerel.pushupsworkout;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;

public class ChartActivity extends Activity {

    ImageView back_icon;
    /**
     * This initial empty list is replaced in onCreate by the list that getAllHistory returns.
     */
    ArrayList<SurveyBean> historyList = new ArrayList<SurveyBean>();
    private DBHelper mydb ;
    ListView recentlist;
    EarnCode er;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history);

        er=new EarnCode();
        er.loadGoogleBannerAds(this,findViewById(R.id.linear_add));

        mydb = new DBHelper(this);
        historyList=mydb.getAllHistory();
        // The list is reversed before the adapter is built, so rows appear in the reverse of the
        // order the query returned them.
        Collections.reverse(historyList);

        recentlist=(ListView)findViewById(R.id.lv);
        MyCustomBaseAdapterSecond adapter1 = new MyCustomBaseAdapterSecond(ChartActivity.this, historyList);
        recentlist.setAdapter( adapter1 );

        back_icon=(ImageView)findViewById(R.id.back_icon);
        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ChartActivity.this, HomeActivity.class);
                Bundle b = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.bottom_to_top, R.anim.bottom_to_top2).toBundle();
                startActivity(i, b);
                // Finishing here means going back does not return to this screen, and Home runs as
                // a new instance.
                finish();
            }
        });

    }
}

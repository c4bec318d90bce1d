/*
 * Binds a ClubMember to a row that shows the member's name and a delete button. Only the delete
 * button sends the member to the listener; the row itself has no click handler.
 */
package clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.holders;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.utils.Utils;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;

public class ClubMemberRegHolder extends ClubBaseHolder {

    ViewGroup parentLayout;
    TextView title1;
    View delete;

    public ClubMemberRegHolder(@NonNull View itemView) {
        super(itemView);
        parentLayout = itemView.findViewById(R.id.parentLayout);
        title1 = itemView.findViewById(R.id.title1);
        delete = itemView.findViewById(R.id.button1);
    }

    /**
     * listener is called on every delete tap with no null check, so a non-null listener is
     * required; colorClub sets the row background.
     */
    public void setData(String colorClub, final ClubMember member, final OnItemListener listener){
        Utils.setColor(parentLayout, colorClub);

        // A null or empty name clears the text, so a recycled row shows no earlier member's name.
        if (!TextUtils.isEmpty(member.memberName)){
            title1.setText(member.memberName);
        } else {
            title1.setText("");
        }

        // Each bind replaces the handler, so the delete button acts on the member shown now.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteMember(member);
            }
        });
    }

    public interface OnItemListener{
        void onDeleteMember(ClubMember member);
    }

}

/*
 * Declares the contract for a filtered, paged team list and a team detail lookup. The presenter's
 * getTeamList starts from the first page and getNextTeamList fetches the following one, with
 * results returned through the matching view callbacks.
 */
package xyz.zenrino.moduleteam.ui.vp;

import com.welretra.base.vp.IBaseListView;

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.team.TeamDetailRes;
import xyz.zenrino.libnet.http.bean.team.TeamListRes;

public interface ITeamContrast {
    interface IView extends IBaseListView {

        void onTeamList(ListBean<TeamListRes> teamListRes);

        /**
         * ITeamPresenter passes null here when no further page is available.
         */
        void onNextTeamList(ListBean<TeamListRes> teamListRes);

        void onTeamDetail(TeamDetailRes teamDetailRes);
    }

    interface IPresenter extends IBasePresenter {

        void getTeamList(String associationName,
                         String type,
                         Integer province,
                         Integer city,
                         Integer county);

        /**
         * ITeamPresenter rebuilds each page request from these arguments, so they should repeat
         * the filters given to getTeamList.
         */
        void getNextTeamList(String associationName,
                             String type,
                             Integer province,
                             Integer city,
                             Integer county);

        void getTeamDetail(String id);
    }
}

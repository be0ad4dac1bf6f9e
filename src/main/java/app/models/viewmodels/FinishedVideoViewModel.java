package app.models.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.clip.listeners.model.entities.LinkItem;
import app.models.entities.AppFinishedModel;

/**
 * Carries a finished video's website from the Finished page to the browser page.
 */
public class FinishedVideoViewModel {

    public final MutableLiveData linkEvent = new MutableLiveData();

    public MutableLiveData getLinkEvent() {
        return linkEvent;
    }

    public void setFinishedVideo(AppFinishedModel item) {
        LinkItem linkItem = new LinkItem();
        linkItem.url = item.website;
        linkEvent.setValue(linkItem);
    }
}

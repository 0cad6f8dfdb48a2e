package vn.briveren.digo.citizens.model.waitingreceive.response;

import java.util.List;

import vn.briveren.digo.citizens.model.waitingreceive.WaitingReceiveSearchResultEntry;

/**
 * Java, so that content takes the null loading row and can be reassigned from Kotlin.
 */
public class WaitingReceiveResponse {
    private List<WaitingReceiveSearchResultEntry> content;
    private boolean first;
    private boolean last;

    public List<WaitingReceiveSearchResultEntry> getContent() {
        return content;
    }

    public void setContent(List<WaitingReceiveSearchResultEntry> content) {
        this.content = content;
    }

    public boolean getFirst() {
        return first;
    }

    public boolean getLast() {
        return last;
    }
}

/*
 * Drives the progress animation of a LeafLoadingView. Each message 16 moves progress one step,
 * passes it to the view, and re-posts itself with no delay while the view's running flag is set.
 */
package com.obraren.xmaili.business.view;

import android.os.Handler;
import android.os.Message;

class LeafLoadingHandler extends Handler {

    final LeafLoadingView leafView;

    LeafLoadingHandler(LeafLoadingView leafView){
        this.leafView = leafView;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 16:
                // Step the progress and keep re-posting while the view is running
                if (leafView.progress > 100) {
                    // Past 100 the value restarts at 0 counting up. Nothing here sets reverse back
                    // to false, so once it is true the value runs from 0 to 101 and wraps.
                    leafView.progress = 0;
                    leafView.reverse = true;
                } else if (!leafView.reverse) {
                    // With reverse false it counts down, for example 3, 2, 1, 0, and switches to
                    // counting up once it reaches 0.
                    leafView.progress = leafView.progress - 1;
                    if (leafView.progress <= 0) {
                        leafView.reverse = true;
                    }
                } else {
                    leafView.progress = leafView.progress + 1;
                }

                leafView.setProgress(leafView.progress);
                if (leafView.running) {
                    LeafLoadingHandler.this.leafView.handler.sendEmptyMessage(16);
                }
            default:
                break;
        }
    }
}

/*
 * Reads the photo messages and the chosen index from MemoryCache under two fixed keys, then loads
 * that message's local image file with Glide into the full-screen view. The caller has to cache
 * both values before starting this screen. If either value is missing or of the wrong type, the
 * index is out of range, or the entry is not an image message, the screen stays blank.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.cache.MemoryCache;

import java.util.List;

/** Shows full size the picture that the photo list chose: the cached photo messages and the chosen position. */
public class EaseShowBigImageActivity extends EaseBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ease_activity_show_big_image);
        ImageView image = findViewById(R.id.image);
        // A tap anywhere on the picture closes the screen.
        image.setOnClickListener(v -> finish());
        Object photos = MemoryCache.getInstance().get("conversation_history_photos");
        Object position = MemoryCache.getInstance().get("conversation_history_photos_position");
        if (photos instanceof List && position instanceof Integer) {
            List<?> messages = (List<?>) photos;
            int index = (Integer) position;
            // Each check guards the cast after it; for example, index 2 in a list of 3 loads the
            // third message, while index 3 shows nothing.
            if (index >= 0 && index < messages.size() && messages.get(index) instanceof EMMessage
                    && ((EMMessage) messages.get(index)).getBody() instanceof EMImageMessageBody) {
                EMImageMessageBody body = (EMImageMessageBody) ((EMMessage) messages.get(index)).getBody();
                // Loads the message's local file path, not its remote address.
                Glide.with(this).load(body.getLocalUrl()).into(image);
            }
        }
    }
}

/*
 * Serializable holder for an optional SocialMedia object, which carries two strings: a referral
 * message and its subject. All of these values stay null until their setters run.
 */
package unnamed;

import java.io.Serializable;

public final class AppConfigResponse implements Serializable {
    private SocialMedia socialMedia;

    public final SocialMedia getSocialMedia() {
        return this.socialMedia;
    }

    public final void setSocialMedia$app_bargRelease(SocialMedia socialMedia) {
        this.socialMedia = socialMedia;
    }

    /**
     * SocialMedia is an inner, non-static class, so each instance holds a reference to an
     * enclosing AppConfigResponse. Creating one from outside the class therefore requires an outer
     * instance.
     */
    public final class SocialMedia implements Serializable {
        private String sendReferFriends;
        private String sendReferFriendsSubject;

        public SocialMedia() {
        }

        public final String getSendReferFriendsSubject() {
            return this.sendReferFriendsSubject;
        }

        public final void setSendReferFriendsSubject(String sendReferFriendsSubject) {
            this.sendReferFriendsSubject = sendReferFriendsSubject;
        }

        public final String getSendReferFriends() {
            return this.sendReferFriends;
        }

        public final void setSendReferFriends(String sendReferFriends) {
            this.sendReferFriends = sendReferFriends;
        }
    }
}

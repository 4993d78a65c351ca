/*
 * Holds display data about a user: a name, title, content, url, a count, a ListItem and the User
 * itself. equals and hashCode cover all seven fields, so two details match only when every field
 * matches.
 */
package com.bririrex.app.sdk.bz.usermgr.model.bean;

import com.bririrex.app.sdk.bz.usermgr.model.account.User;

public class UserDetail {
    public String name;
    public String url;
    public String content;
    public ListItem item;
    public int count;
    public String title;
    public User user;
    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }else if(obj == null) {
            return false;
        }else if(getClass() !=obj.getClass()) {
            return false;
        }
        UserDetail other = (UserDetail) obj;
        if(name == null) {
            if(other.name != null) {
                return false;
            }
        } else if(!name.equals(other.name)) {
            return false;
        }
        if(title == null) {
            if(other.title != null) {
                return false;
            }
        } else if(!title.equals(other.title)) {
            return false;
        }
        if(content == null) {
            if(other.content != null) {
                return false;
            }
        } else if(!content.equals(other.content)) {
            return false;
        }
        if(item == null) {
            if(other.item != null) {
                return false;
            }
        } else if(!item.equals(other.item)) {
            return false;
        }
        if(count != other.count) {
            return false;
        }
        
        if(user == null) {
            if(other.user != null) {
                return false;
            }
        } else if(!user.equals(other.user)) {
            return false;
        }
        
        if(url == null) {
            if(other.url != null) {
                return false;
            }
        } else if(!url.equals(other.url)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((content == null) ? 0 : content.hashCode());
        result = prime * result + ((item == null) ? 0 : item.hashCode());
        result = prime * result + count;
        result = prime * result + ((user == null) ? 0 : user.hashCode());
        result = prime * result + ((title == null) ? 0 : title.hashCode());
        result = prime * result + ((url == null) ? 0 : url.hashCode());
        return result;
    }
}

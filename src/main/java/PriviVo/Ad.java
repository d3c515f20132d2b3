package PriviVo;

/** The ad that PriviVo.JsonCallback reports; no caller uses a member. */
public interface Ad {
}

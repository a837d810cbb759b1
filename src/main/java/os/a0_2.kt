package os

/**
 * A singleton with no members.
 */
public object a0_2

package model;

/**
 * Declares six constants with no fields or methods.
 */
public enum LegalBasis {
  CONSENT, CONTRACT, LEGAL_OBLIGATION, VITAL_INTERESTS, PUBLIC_TASK, LEGITIMATE_INTERESTS
}

package br.com.alvonia.ppcomp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import br.com.alvonia.ppcomp.exceptions.PPCompCardBlockedException;

import org.junit.Test;

public class PPCompExceptionTest {

    @Test
    public void statusCodesThatAreNotErrorsReturn() throws PPCompException {
        for (int code : new int[] {0, 4, 5, 6, 7, 8, 14, 15}) {
            PPCompException.throwForErrorCode(code);
        }
    }

    @Test
    public void eachMappedCodeThrowsItsOwnClassCarryingThatCode() {
        int[] codes = {1, 2, 3, 9, 10, 11, 12, 13, 16, 17, 18, 19, 20, 21, 22, 31, 32, 33, 34, 35,
                40, 41, 42, 43, 44, 45, 50, 51, 52, 60, 61, 62, 64, 65, 66, 67, 68, 69, 70, 71, 72,
                73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 100, 101, 102, 1000, 8001};
        for (int code : codes) {
            PPCompException e = assertThrows("code " + code, PPCompException.class,
                    () -> PPCompException.throwForErrorCode(code));
            assertEquals("code of " + e.getClass().getSimpleName(), code, e.getErrorCode());
            assertEquals("br.com.alvonia.ppcomp.exceptions", e.getClass().getPackage().getName());
        }
    }

    @Test
    public void mappedCodeCarriesItsDescription() {
        PPCompException e = assertThrows(PPCompException.class,
                () -> PPCompException.throwForErrorCode(79));
        assertEquals(PPCompCardBlockedException.class, e.getClass());
        assertEquals("Cartão está bloqueado.", e.getDescription());
        assertEquals("PPCompCardBlockedException(79): Cartão está bloqueado.", e.toString());
    }

    @Test
    public void unmappedCodeThrowsPlainExceptionWithFallbackDescription() {
        PPCompException e = assertThrows(PPCompException.class,
                () -> PPCompException.throwForErrorCode(200));
        assertEquals(PPCompException.class, e.getClass());
        assertEquals(200, e.getErrorCode());
        assertEquals("Error 200", e.getDescription());
    }
}

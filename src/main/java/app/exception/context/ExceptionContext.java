/*
 * Renders labelled context entries after an exception message. buildMessage writes the message and
 * then, only if entries exist, a header, one numbered line per entry in list order, and a dashed
 * footer.
 */
package app.exception.context;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import app.pair.AbstractEntry;

public final class ExceptionContext implements Serializable
{
    private static final long serialVersionUID = 20110706L;

    public final ArrayList contextEntries = new ArrayList<AbstractEntry>();

    public final String buildMessage(final String message)
    {
        final StringBuilder buffer = new StringBuilder(256);

        if (message != null)
        {
            buffer.append(message);
        }

        if (!contextEntries.isEmpty())
        {
            // The newline is added only after a written message; a null or empty message starts
            // directly at the header.
            if (buffer.length() > 0)
            {
                buffer.append('\n');
            }
            buffer.append("Exception Context:\n");

            int i=0;
            for (Iterator iter = contextEntries.iterator(); iter.hasNext();)
            {
                AbstractEntry entry = (AbstractEntry) iter.next();
                buffer.append("\t[");
                // Numbering starts at 1; for example key user with value 7 as the first entry
                // renders a tab, then [1:user=7].
                buffer.append(++i);
                buffer.append(':');
                buffer.append((String) entry.keyPart());
                buffer.append("=");
                Object value = entry.valuePart();
                // If a value's toString throws, its stack trace is written in place of the value,
                // so one entry cannot abort the whole message.
                try
                {
                    buffer.append(Objects.toString(value));
                }
                catch (final Exception e)
                {
                    buffer.append("Exception thrown on toString(): ");
                    final StringWriter stringWriter = new StringWriter();
                    e.printStackTrace(new PrintWriter(stringWriter, true));
                    buffer.append(stringWriter.toString());
                }
                buffer.append("]\n");
            }
            buffer.append("---------------------------------");
        }
        return buffer.toString();
    }

}

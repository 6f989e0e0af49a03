# Touch effect emitters, one a line: duration ms, delay ms, particles, particle life ms
400 0 12 600
250 100 6 400

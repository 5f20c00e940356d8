INSERT INTO item VALUES (1, 'first'), (2, 'second')

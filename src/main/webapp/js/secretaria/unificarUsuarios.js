/* Unificar usuarios: se buscan personas, se agregan a la lista, se simula y se unifica en una. */
function buscarUsuarios(formulario, pagina) {
	$.post(pagina, $(formulario).serialize(), function(html) {
		$('#tablaBusquedaUsuarios').replaceWith(html);
	});
}

/* Los ids de la lista viajan en campos ocultos del formulario unificarPersona. */
function mensajeConfirmacionAgregar(pagina, idPersona) {
	var nombre = $(document.getElementById('AP_NOM_' + idPersona)).val();
	if (!confirm('Desea agregar a ' + nombre + ' a la lista de usuarios a unificar?'))
		return;
	var formulario = $('#unificarPersona');
	if (formulario.find("input[name='IdsPersonasUnificar'][value='" + idPersona + "']").length == 0)
		formulario.append('<input type="hidden" name="IdsPersonasUnificar" value="' + idPersona + '">');
	$.post(pagina, formulario.serialize(), function(html) {
		$('#tablaUnificarUsuarios').replaceWith(html);
	});
}

function cancelarUnificacion(pagina) {
	$.post(pagina, function(html) {
		$('#formularioUnificarUsuarios').replaceWith(html);
	});
}

function mensajeSimulacionUnificar(pagina) {
	if ($("input[name='personaUnificarEn']:checked").length == 0) {
		alert('Seleccione el usuario en el que se unifican los demas.');
		return;
	}
	$('#msjProgreso').text('Simulando la unificacion...');
	$('#progreso').show();
	$.post(pagina, $('#unificarPersona').serialize(), function(html) {
		$('#progreso').hide();
		$('#simulacion').replaceWith(html);
	});
}

function mensajeConfirmacionUnificar(pagina) {
	if (!confirm('Los usuarios de la lista se unificaran en el elegido. Desea continuar?'))
		return;
	$.post(pagina, $('#unificarPersona').serialize(), function(html) {
		$('#formularioUnificarUsuarios').replaceWith(html);
	});
}

function eliminarAulaUsuarioUnificar(pagina, idDescripcion) {
	if (!confirm('Desea quitar a la ' + document.getElementById(idDescripcion).value + '?'))
		return;
	$.post(pagina, $('#unificarPersona').serialize(), function(html) {
		$('#tablaAulasUsuarios').replaceWith(html);
	});
}
